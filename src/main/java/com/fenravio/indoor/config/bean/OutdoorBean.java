/*
 * Pairs an integer code with a typed FrontMessage payload, and both fields stay at 0 and null
 * until their setters run.
 */
package com.fenravio.indoor.config.bean;

public class OutdoorBean {
    private int code;
    private FrontMessage masg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FrontMessage getMasg() {
        return masg;
    }

    public void setMasg(FrontMessage masg) {
        this.masg = masg;
    }

    @Override
    public String toString() {
        return "OutdoorBean{" +
                "code=" + code +
                ", masg=" + masg +
                '}';
    }
}
