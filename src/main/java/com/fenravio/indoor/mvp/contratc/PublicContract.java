package com.fenravio.indoor.mvp.contratc;

import com.fenravio.indoor.config.base.BaseView;

/**
 * View contracts shared by the activities and full-screen dialogs.
 */
public interface PublicContract {

    interface Network extends BaseView {
        /** 1 = Ethernet, 2 = Wi-Fi, 3 = disconnected. */
        void changeNetworkStatus(int data);
    }
}
