// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: there is no
// location fix; a started client reports a failed location (type 167) to its listeners.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
