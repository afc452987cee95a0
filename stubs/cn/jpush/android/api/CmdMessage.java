// Stand-in for the JPush SDK (cn.jpush), which no registry serves: a plain push service that keeps the
// tags it is given and delivers no message by itself.
// A command result handed to JPushMessageService.onCommandResult; the stand-in sends none.
package cn.jpush.android.api;

public class CmdMessage {
}
