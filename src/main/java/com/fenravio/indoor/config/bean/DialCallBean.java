/*
 * Holds call and camera settings as flat fields, plus an inner Server object that carries two SIP
 * account slots. Callers fill it through setters and read it back through getters. Each of the
 * three camera and schedule flags has both an isX and a getX reader returning the same field.
 * Server is a non-static inner class, so an instance can only be created through an existing
 * DialCallBean, as in bean.new Server().
 */
package com.fenravio.indoor.config.bean;

public class DialCallBean {
    /*
    Total--------------------
    * */
    private boolean AllowCamera;
    private boolean DailySchedule;
    private boolean EnableCamera;
    /**
     * Int value with no range check that is 0 when unset and is not included in toString.
     */
    private int DefaultCamera;
    public int getDefaultCamera() {
        return DefaultCamera;
    }

    public void setDefaultCamera(int defaultCamera) {
        DefaultCamera = defaultCamera;
    }

    /*
       addbook---------------------------
       * */
    private int Missedcall;
    /**
     * Only the raw value is kept, so mapping between the two scales named beside it is up to
     * callers.
     */
    private int TalkVolume;//传的0-10， 显示的10-100
    /**
     * Int code that is not checked against the listed modes, and an unset value reads as 0.
     */
    private int RedireCtaction;//Busy,NoAnwser,Diable
    /**
     * Only the raw stored value is held, so any shift between the sent and the shown range happens
     * outside this class.
     */
    private int Maxinmun;//传的值1-4，显示为 1-5
    /**
     * Null until set and not printed by toString.
     */
    private String Redirect;
    /**
     * The field shares its name with the inner Server type, and Java tells the two apart by
     * context, so this declaration compiles.
     */
    private Server Server;


    public int getMissedcall() {
        return Missedcall;
    }

    public void setMissedcall(int missedcall) {
        Missedcall = missedcall;
    }

    public boolean isEnableCamera() {
        return EnableCamera;
    }

    public boolean isAllowCamera() {
        return AllowCamera;
    }

    public boolean isDailySchedule() {
        return DailySchedule;
    }



    public void setTalkVolume(int TalkVolume) {
        this.TalkVolume = TalkVolume;
    }

    public int getTalkVolume() {
        return TalkVolume;
    }

    public void setMaxinmun(int Maxinmun) {
        this.Maxinmun = Maxinmun;
    }

    public int getMaxinmun() {
        return Maxinmun;
    }

    public String getRedirect() {
        return Redirect;
    }

    public void setRedirect(String redirect) {
        Redirect = redirect;
    }

    public void setRedireCtaction(int RedireCtaction) {
        this.RedireCtaction = RedireCtaction;
    }

    public int getRedireCtaction() {
        return RedireCtaction;
    }

    public void setEnableCamera(boolean EnableCamera) {
        this.EnableCamera = EnableCamera;
    }

    public boolean getEnableCamera() {
        return EnableCamera;
    }

    public void setAllowCamera(boolean AllowCamera) {
        this.AllowCamera = AllowCamera;
    }

    public boolean getAllowCamera() {
        return AllowCamera;
    }

    public void setDailySchedule(boolean DailySchedule) {
        this.DailySchedule = DailySchedule;
    }

    public boolean getDailySchedule() {
        return DailySchedule;
    }

    public void setServer(Server Server) {
        this.Server = Server;
    }

    public Server getServer() {
        return Server;
    }

    /**
     * Omits Missedcall, DefaultCamera, Redirect and the two time strings, while the nested Server
     * prints through its own toString or as null when unset.
     */
    @Override
    public String toString() {
        return "DialCallBean{" +
                "TalkVolume=" + TalkVolume +
                ", Maxinmun='" + Maxinmun + '\'' +
                ", RedireCtaction=" + RedireCtaction +
                ", EnableCamera=" + EnableCamera +
                ", AllowCamera=" + AllowCamera +
                ", DailySchedule=" + DailySchedule +
                ", Server=" + Server +
                '}';
    }

    /**
     * Non-static inner class holding two SIP account slots, each with display name, server
     * address, port, user name and password, plus an activeName string, one flag per slot and two
     * TCP flags.
     */
    public class Server {
        private boolean isSIP1;
        private boolean isSIP2;
        private String activeName;

        private String displayname1;
        private String Server_address1;
        /**
         * Ports are kept as text, so no numeric or range check happens here.
         */
        private String Port1;
        private String Username1;
        private String Password1;
        private String displayname2;
        private String Server_address2;
        private String Port2;
        private String Username2;
        private String Password2;
        /**
         * The setters drop the is prefix: setTCP writes isTCP and setTCP2 writes isTCP2, and both
         * read back through isTCP() and isTCP2().
         */
        private boolean isTCP;
        private boolean isTCP2;

        public void setIsSIP1(boolean isSIP1) {
            this.isSIP1 = isSIP1;
        }

        public boolean getIsSIP1() {
            return isSIP1;
        }

        public void setIsSIP2(boolean isSIP2) {
            this.isSIP2 = isSIP2;
        }

        public boolean getIsSIP2() {
            return isSIP2;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getActiveName() {
            return activeName;
        }


        public void setDisplayname1(String displayname1) {
            this.displayname1 = displayname1;
        }

        public String getDisplayname1() {
            return displayname1;
        }

        public void setServer_address1(String Server_address1) {
            this.Server_address1 = Server_address1;
        }

        public String getServer_address1() {
            return Server_address1;
        }

        public void setPort1(String Port1) {
            this.Port1 = Port1;
        }

        public String getPort1() {
            return Port1;
        }

        public void setUsername1(String Username1) {
            this.Username1 = Username1;
        }

        public String getUsername1() {
            return Username1;
        }

        public void setPassword1(String Password1) {
            this.Password1 = Password1;
        }

        public String getPassword1() {
            return Password1;
        }

        public void setDisplayname2(String displayname2) {
            this.displayname2 = displayname2;
        }

        public String getDisplayname2() {
            return displayname2;
        }

        public void setServer_address2(String Server_address2) {
            this.Server_address2 = Server_address2;
        }

        public String getServer_address2() {
            return Server_address2;
        }

        public void setPort2(String Port2) {
            this.Port2 = Port2;
        }

        public String getPort2() {
            return Port2;
        }

        public void setUsername2(String Username2) {
            this.Username2 = Username2;
        }

        public String getUsername2() {
            return Username2;
        }

        public void setPassword2(String Password2) {
            this.Password2 = Password2;
        }

        public String getPassword2() {
            return Password2;
        }

        public boolean isTCP() {
            return isTCP;
        }

        public void setTCP(boolean TCP) {
            isTCP = TCP;
        }

        public boolean isTCP2() {
            return isTCP2;
        }

        public void setTCP2(boolean TCP2) {
            isTCP2 = TCP2;
        }
        /**
         * Prints every field except isTCP and isTCP2.
         */
        @Override
        public String toString() {
            return "Server{" +
                    "isSIP1=" + isSIP1 +
                    ", isSIP2=" + isSIP2 +
                    ", activeName='" + activeName + '\'' +
                    ", displayname1='" + displayname1 + '\'' +
                    ", Server_address1='" + Server_address1 + '\'' +
                    ", Port1='" + Port1 + '\'' +
                    ", Username1='" + Username1 + '\'' +
                    ", Password1='" + Password1 + '\'' +
                    ", displayname2='" + displayname2 + '\'' +
                    ", Server_address2='" + Server_address2 + '\'' +
                    ", Port2='" + Port2 + '\'' +
                    ", Username2='" + Username2 + '\'' +
                    ", Password2='" + Password2 + '\'' +
                    '}';
        }
    }

    /**
     * Kept as plain strings, so neither the format nor the order of start and end is checked here.
     */
    private String Start_Time;
    private String End_Time;

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_Time) {
        Start_Time = start_Time;
    }

    public String getEnd_Time() {
        return End_Time;
    }

    public void setEnd_Time(String end_Time) {
        End_Time = end_Time;
    }
}
