/*
 * Stores and reads the voice, speed and background-sound speech settings in the "SpeakSetting"
 * shared preferences. Each setter writes its preference with apply() and updates a matching field.
 * Each getter derives its result from the stored preference rather than from the field.
 */
package com.calbedor.bj.zxs.presenter.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbedor.bj.zxs.app.AppApplication;

public class PersonateTTSParams {
    /**
     * apply() updates this in-memory SharedPreferences at once, so the getters see a new value
     * even before it is written to disk.
     */
    private SharedPreferences prefs = AppApplication.getInstance().getSharedPreferences("SpeakSetting", Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = prefs.edit();
    private String voiceName = "x4_lingyuzhao_oral";
    private int speedValue = 50;
    private int backgroundSound = 0;
    public int showSpeed = 50;
    public int showVolume = 50;

    public void setVoiceName(Boolean aBoolean) {
        if (aBoolean) {
            voiceName = "x4_lingfeiyi_oral";
        } else {
            voiceName = "x4_lingyuzhao_oral";
        }
        editor.putBoolean("voice_name", aBoolean);
        editor.apply();
    }

    public int getBackgroundSound() {
        // Stored as a boolean and returned as 1 or 0, defaulting to 0.
        return prefs.getBoolean("background_sound", false) ? 1 : 0;
    }

    public void setBackgroundSound(Boolean aBoolean) {
        if (aBoolean) {
            backgroundSound = 1;
        } else {
            backgroundSound = 0;
        }
        editor.putBoolean("background_sound", aBoolean);
        editor.apply();
    }


    /**
     * Stores the index i, not the mapped value. The index maps 0 to 0, 1 to 25, 2 to 50, 3 to 75
     * and 4 to 100; any other index maps to 50.
     */
    public void setSpeed(int i) {
        editor.putInt("speed", i);
        editor.apply();
        int speed = 50;
        switch (i) {
            case 0:
                speed = 0;
                break;
            case 1:
                speed = 25;
                break;
            case 2:
                speed = 50;
                break;
            case 3:
                speed = 75;
                break;
            case 4:
                speed = 100;
                break;
        }
        speedValue = speed;
    }

    public int getSpeed() {
        int value = 50;
        // The default index 2 maps to 50, the same value an out-of-range index gives.
        int speed = prefs.getInt("speed", 2);

        switch (speed) {
            case 0:
                value = 0;
                break;
            case 1:
                value = 25;
                break;
            case 2:
                value = 50;
                break;
            case 3:
                value = 75;
                break;
            case 4:
                value = 100;
                break;
        }
        return value;
    }

    public String getVoiceName() {

        // An unset preference counts as false, which gives the same voice id as the field's
        // initial value.
        if (prefs.getBoolean("voice_name", false)) {
            voiceName = "x4_lingfeiyi_oral";
        } else {
            voiceName = "x4_lingyuzhao_oral";
        }
        return voiceName;
    }


}
