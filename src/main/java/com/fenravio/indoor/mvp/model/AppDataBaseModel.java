/*
 * Gives the rest of the app one shared way to reach the Room DAOs. The first getInstance call
 * builds the object, which takes its database from AppDataBase.getDatabase. Each getter then
 * forwards to that single database handle, which is the only state the object keeps.
 */
package com.fenravio.indoor.mvp.model;

import com.fenravio.indoor.config.base.MyApplication;
import com.fenravio.indoor.util.db.AppDataBase;
import com.fenravio.indoor.util.db.ContactsdataDao;
import com.fenravio.indoor.util.db.MediaListDao;
import com.fenravio.indoor.util.db.MonitorDao;
import com.fenravio.indoor.util.db.OutdoorDataDao;
import com.fenravio.indoor.util.db.QRCodeDao;
import com.fenravio.indoor.util.db.QRCodeUsageDao;
import com.fenravio.indoor.util.db.RecentDao;
import com.fenravio.indoor.util.db.RingtoneDao;
import com.fenravio.indoor.util.db.VoiceDao;

/**
 * Lazy singleton over the Room database; one getter per DAO, so Kotlin callers read them as
 * properties (contactsdatadao, recentdao, ...).
 */
public class AppDataBaseModel {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object, with dataBase already set.
     */
    private static volatile AppDataBaseModel instance;

    private final AppDataBase dataBase;

    private AppDataBaseModel() {
        // The context comes from MyApplication rather than from a caller, which is why getInstance
        // takes no argument.
        dataBase = AppDataBase.Companion.getDatabase(MyApplication.Companion.getContext());
    }

    public static AppDataBaseModel getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from building two objects.
        if (instance == null) {
            synchronized (AppDataBaseModel.class) {
                if (instance == null) {
                    instance = new AppDataBaseModel();
                }
            }
        }
        return instance;
    }

    public ContactsdataDao getContactsdatadao() {
        return dataBase.getContactsDao();
    }

    public RecentDao getRecentdao() {
        return dataBase.getRrcrntDao();
    }

    public VoiceDao getVoiceDao() {
        return dataBase.getVoiceDap();
    }

    public RingtoneDao getRingtoneDao() {
        return dataBase.getRingtoneDao();
    }

    public OutdoorDataDao getOutdoorDataDao() {
        return dataBase.getOutdoorDataDao();
    }

    public MonitorDao getMonitorDao() {
        return dataBase.getMonitorDao();
    }

    public QRCodeDao getQrCodeDao() {
        return dataBase.getQRCodeDao();
    }

    public QRCodeUsageDao getQrCodeUsageDao() {
        return dataBase.getQRCodeUsageDao();
    }

    public MediaListDao getMediaListDao() {
        return dataBase.getMediaPay();
    }
}
