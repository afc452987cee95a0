// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// A module whose data the agent harvests.
package com.networkbench.agent.impl.module;

import android.content.Context;

import com.networkbench.agent.impl.common.AgentConfig;
import com.networkbench.agent.impl.harvest.data.session.HarvestContext;

public interface HarvestModule {
    String getModuleName();

    void initModule(Context context, AgentConfig config, HarvestContext harvestContext, int mode);

    String getModuleData();

    void harvestRestart();

    void harvestStop();
}
