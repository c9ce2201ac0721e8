/*
 * Runs device reboot, power-off and screen-capture commands. Only the plain reboot starts a
 * process directly; the others run as root through Rootcommands. Any failure is printed and
 * swallowed.
 */
package com.fenravio.indoor.util;

public class SystemOperate{

    public void rebootSystem(){
        try {
            Runtime.getRuntime().exec(new String[]{"reboot"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rebootSystem_su() {
        try {
            Rootcommands.runRootCommand("reboot");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void shutDown() {
        try {
            Rootcommands.runRootCommand("reboot -p");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void screenShot(String path) {
        try {
            // Quoting keeps spaces or shell characters in the path part of one file name.
            Rootcommands.runRootCommand("screencap -p " + shellQuote(path));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // Wraps the argument in single quotes so the shell treats it as one literal word.
    private static String shellQuote(String arg) {
        // For example, a'b becomes 'a'\''b', and a null path becomes 'null'.
        return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
    }

}
