/*
 * Pairs an integer result code with a message object. The constructor accepts any object as the
 * message, but setMasg only accepts a String.
 */
package com.fenravio.indoor.config.bean;

public class Contmag {
    public int code;
    public Object masg;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMasg() {
        return masg;
    }

    public void setMasg(String masg) {
        this.masg = masg;
    }

    public Contmag(int code , Object masg){
        this.code=code;
        this.masg=masg;
    }
    /**
     * Output is labelled Controller rather than the class name, and the message is rendered
     * through its own toString.
     */
    @Override
    public String toString() {
        return "Controller{" +
                "code=" + code +
                ", masg='" + masg + '\'' +
                '}';
    }
}
