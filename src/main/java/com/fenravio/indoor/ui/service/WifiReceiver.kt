/*
 * Turns Wi-Fi supplicant state-change broadcasts into MyUserEvent posts on the default EventBus,
 * so subscribers learn of each connection step without registering for the broadcast themselves.
 * onReceive checks the intent action, reads the new SupplicantState extra, and a when block maps
 * that state to one event carrying a numeric code and a text label. The receiver holds no fields,
 * so each broadcast is handled on its own, and exactly one event is posted per accepted intent.
 * After posting, it also reads the supplicant error extra from the same intent.
 */
package com.fenravio.indoor.ui.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Parcelable

import com.fenravio.indoor.config.base.event.MyUserEvent

import org.greenrobot.eventbus.EventBus

class WifiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        // A null intent or a null action ends the call with no event posted. The check uses
        // contains rather than equality, so any action string that includes the supplicant
        // state-change action also passes this test.
        if (intent != null && action != null && action.contains(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
            // A missing extra gives null, which matches none of the named states and falls through
            // to the else branch with code 714. An extra of another Parcelable type would make
            // this cast throw ClassCastException.
            val suplState = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NEW_STATE) as SupplicantState?

            when(suplState) {
                // Each known state gets its own code, rising by one in the order of these
                // branches: ASSOCIATED is 701, COMPLETED is 704, and UNINITIALIZED is 713. The
                // third constructor argument is an empty string in every branch.
                SupplicantState.ASSOCIATED -> EventBus.getDefault().post(
                    MyUserEvent(
                        701,
                        " SupplicantState.ASSOCIATED",
                        ""
                    )
                )
                SupplicantState.ASSOCIATING ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            702,
                            "SupplicantState.ASSOCIATING",
                            ""
                        )
                    )
                SupplicantState.AUTHENTICATING ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            703,
                            " SupplicantState.AUTHENTICATING",
                            ""
                        )
                    )
                SupplicantState.COMPLETED -> EventBus.getDefault().post(
                    MyUserEvent(
                        704,
                        "SupplicantState.COMPLETED",
                        ""
                    )
                )
                SupplicantState.DISCONNECTED ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            705,
                            "SupplicantState.DISCONNECTED",
                            ""
                        )
                    )
                SupplicantState.DORMANT -> EventBus.getDefault().post(
                    MyUserEvent(
                        706,
                        "SupplicantState.DORMANT",
                        ""
                    )
                )
                SupplicantState.FOUR_WAY_HANDSHAKE ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            707,
                            "SupplicantState.FOUR_WAY_HANDSHAKE",
                            ""
                        )
                    )
                SupplicantState.GROUP_HANDSHAKE ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            708,
                            "SupplicantState.GROUP_HANDSHAKE",
                            ""
                        )
                    )
                SupplicantState.INACTIVE -> EventBus.getDefault().post(
                    MyUserEvent(
                        709,
                        " SupplicantState.INACTIVE",
                        ""
                    )
                )
                SupplicantState.INTERFACE_DISABLED ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            710,
                            "SupplicantState.INTERFACE_DISABLED",
                            ""
                        )
                    )
                SupplicantState.INVALID -> EventBus.getDefault().post(
                    MyUserEvent(
                        711,
                        "SupplicantState.INVALID",
                        ""
                    )
                )
                SupplicantState.SCANNING ->
                    EventBus.getDefault().post(
                        MyUserEvent(
                            712,
                            "SupplicantState.SCANNING",
                            ""
                        )
                    )
                // UNINITIALIZED is the last named state at 713. Anything not matched above,
                // including a null state, posts code 714 with the label Unknown.
                SupplicantState.UNINITIALIZED -> EventBus.getDefault().post(
                    MyUserEvent(
                        713,
                        "SupplicantState.UNINITIALIZED",
                        ""
                    )
                )
                else -> EventBus.getDefault().post(MyUserEvent(714, "Unknown", ""))
            }

            // The error extra is read with -1 as the default, so an intent that carries no error
            // extra yields -1 rather than 0.
            val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
            WifiInfo.getDetailedStateOf(suplState)
            if (error == 1) {
                val state = NetworkInfo.DetailedState.DISCONNECTED
            }
        }
    }
}
