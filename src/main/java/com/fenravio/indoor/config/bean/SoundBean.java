/*
 * Holds four integer audio levels and a door sound string in public fields, all set together by
 * its only constructor.
 */
package com.fenravio.indoor.config.bean;

public class SoundBean {
    public int system;//System
    public int tallk;//Hands-free talking
    public int stream_music;
    public int stream_voice_call;//hands-fre voice
    public String doorsound;//doorsound
    public SoundBean(int system, int tallk,int stream_music,int  stream_voice_call, String doorsound) {
        this.system = system;
        this.tallk = tallk;
        this.stream_music=stream_music;
        this.stream_voice_call=stream_voice_call;
        this.doorsound = doorsound;
    }
    /**
     * Prints only system, tallk and doorsound, with the two ints wrapped in quotes, so
     * stream_music and stream_voice_call do not appear.
     */
    @Override
    public String toString() {
        return "SoundBean{" +
                "system='" + system + '\'' +
                ", tallk='" + tallk + '\'' +
                ", doorsound=" + doorsound +
                '}';
    }
}
