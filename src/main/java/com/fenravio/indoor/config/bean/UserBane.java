/*
 * Holds one user account record in public fields: name, number, serial number, admin PIN and an
 * integer type. The no-argument constructor leaves every string null and type at 0, so callers can
 * fill the fields directly.
 */
package com.fenravio.indoor.config.bean;

public class UserBane {
    public String accountName;
    public String accountNumber;
    public String serialnumber;
    public String adminpin ;
    public int type;

    public UserBane(String accountName , String accountNumber , String serialnumber, String adminpin , int type){
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.serialnumber=serialnumber;
        this.adminpin = adminpin;
        this.type = type;
    }

    public UserBane() {
    }

    /**
     * Unset strings appear as the word null inside quotes.
     */
    @Override
    public String toString() {
        return "UserBane{" +
                "accountName='" + accountName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", serialnumber='" + serialnumber + '\'' +
                ", adminpin='" + adminpin + '\'' +
                ", type=" + type +
                '}';
    }
}
