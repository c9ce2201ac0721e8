/*
 * A keypad shown as a bottom-anchored dialog builds a dial string key by key and plays a DTMF tone
 * for each press. The mode, passed through newInstance, is read in onCreate before initView binds
 * the views, so it decides which controls appear. In mode 0, pressing call wraps the string in a
 * ContactsData, posts it on EventBus, calls the parent fragment's Success.finish() and closes the
 * dialog. The ToneGenerator made in initView is released in onDestroyView.
 */
package com.fenravio.indoor.ui.dialog

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.base.ToastUtil

import org.greenrobot.eventbus.EventBus

class KeypadDialog : BaseDialogFramene() {

    /**
     * Assigned only in initView when type is 0, by casting the parent fragment, which throws if
     * the parent does not implement Success. Mode 1 hides the call button, which is its only
     * reader.
     */
    lateinit var success: Success
    /**
     * Mode 0 shows the call controls and the IP/SIP toggle. Mode 1 hides them and shows the star
     * key. Any other value runs neither branch in initView.
     */
    var type = 0

    /**
     * Starts at IP, is flipped by the method label, and is passed into the posted ContactsData.
     */
    var callMethod = 0 // call method: 0 = IP, 1 = SIP

    override fun getLayoutId(): Int = R.layout.dialog_keypad

    lateinit var tip: TextView
    lateinit var  input:EditText;
    lateinit var  zero:TextView;
    lateinit var  one:TextView;
    lateinit var  two:TextView;
    lateinit var  three:TextView;
    lateinit var  four:TextView;
    lateinit var  five:TextView;
    lateinit var  six:TextView;
    lateinit var  seven:TextView;
    lateinit var  eight:TextView;
    lateinit var  nine:TextView;
    lateinit var  xin:TextView;
    lateinit var  jin:TextView;

    lateinit var  delete:ImageButton;
    lateinit var  tvMethod:TextView;

    lateinit var  linearClose:LinearLayout;
    lateinit var  linearCall:LinearLayout;

    // Duration of the tone in ms
    val DTMF_DURATION_MS = 120

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type")
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tip = view!!.findViewById(R.id.tv_tip);
        input = view.findViewById(R.id.edt_input);
        zero = view.findViewById(R.id.tv_zero);
        one = view.findViewById(R.id.tv_one);
        two = view.findViewById(R.id.tv_two);
        three = view.findViewById(R.id.tv_three);
        four = view.findViewById(R.id.tv_four);
        five = view.findViewById(R.id.tv_five);
        six = view.findViewById(R.id.tv_six);
        seven = view.findViewById(R.id.tv_seven);
        eight = view.findViewById(R.id.tv_eight);
        nine = view.findViewById(R.id.tv_nine);
        xin = view.findViewById(R.id.tv_xin);
        jin = view.findViewById(R.id.tv_jin);
        delete = view.findViewById(R.id.ib_delete);
        tvMethod = view.findViewById(R.id.tv_method);
        linearClose = view.findViewById(R.id.linear_close);
        linearCall = view.findViewById(R.id.linear_call);
        // Made per view at volume 80 on the DTMF stream, so it must be released when the view
        // goes.
        mTone = ToneGenerator(AudioManager.STREAM_DTMF, 80);

        if (type == 1) {
            // Mode 1 sets the zero key's layout weight to 1, now that the star key is shown beside
            // it.
            val param = zero.layoutParams as LinearLayout.LayoutParams
            param.weight =1.0f
            zero.layoutParams = param
            xin.visibility=View.VISIBLE
            tvMethod.visibility=View.GONE
            linearCall.visibility=View.GONE
            tip.visibility=View.GONE
            // The jin listener appends its own label, so this makes it type "#".
            jin.text="#"
        } else if (type == 0) {
            success = parentFragment as Success
        }
        linearClose.setOnClickListener {
            dismiss()
        }

        // The label names the method you would switch to. Tapping from IP sets callMethod to 1 and
        // shows "IP". INVISIBLE hides the jin key but keeps its space.
        tvMethod.setOnClickListener{
            if (callMethod == 0) {
                tvMethod.text = "IP";
                jin.visibility=View.INVISIBLE
                tip.text = getString(R.string.sip_address)
                callMethod = 1;
            } else if (callMethod == 1) {
                tvMethod.text = "SIP";
                jin.visibility=View.VISIBLE
                tip.text = getString(R.string.ip_address)
                callMethod = 0;
            }
        }

        // For ToneGenerator, tone types 0 to 9 are the DTMF digits, so each key passes its own
        // digit.
        one.setOnClickListener{
            input.append("1");
            playTone(1);
        }

        two.setOnClickListener{
            input.append("2");
            playTone(2);
        }

        three.setOnClickListener{
            input.append("3");
            playTone(3);
        }

        four.setOnClickListener {
            input.append("4");
            playTone(4);
        }

        five.setOnClickListener{
            input.append("5");
            playTone(5);
        }

        six.setOnClickListener{
            input.append("6");
            playTone(6);
        }

        seven.setOnClickListener{
            input.append("7");
            playTone(7);
        }


        eight.setOnClickListener{
            input.append("8");
            playTone(8);
        }

        nine.setOnClickListener{
            input.append("9");
            playTone(9);
        }

        zero.setOnClickListener{
            input.append("0");
            playTone(0);
        }

        xin.setOnClickListener{
            input.append("*");
            // Tone type 10 is the DTMF star tone.
            playTone(10);
        }

        jin.setOnClickListener{
            input.append(jin.text.toString());
            // Tone type 11 is the DTMF pound tone.
            playTone(11);
        }

        delete.setOnClickListener{
            // A synthetic backspace key event deletes the character before the cursor, as the soft
            // keyboard would.
            input.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

        linearCall.setOnClickListener {
            var callNumber: String = input.text.toString();
            Log.e("callNumber", callNumber);
            if (!TextUtils.isEmpty(callNumber)) {
                // an IP call needs a dotted address
                if (callMethod == 0 && !callNumber.contains(".")) {
                    ToastUtil.showMsgtext("Please enter the correct IP address");
                    return@setOnClickListener
                }
                // The entered string fills three of the fields, and callMethod records whether it
                // is an IP or a SIP call.
                val data = ContactsData(
                    null,
                    callNumber,
                    callNumber,
                    "",
                    callNumber,
                    "",
                    "",
                    0,
                    0,
                    0,
                    callMethod,
                    false, "", 0
                );
                // Subscribers tell this event apart by the code 7082.
                EventBus.getDefault().post(MyUserEvent(7082, data, ""));
                success.finish()
                dismiss()
            } else {
                ToastUtil.showMsgtext("Please enter IP/SIP address");
            }
        }
    }

    /**
     * The parent fragment implements this callback. It runs once after a call event is posted.
     */
    interface Success {
        fun finish();
    }

    companion object {
        /**
         * Storing the mode in the arguments lets it survive the fragment being recreated, whereas
         * a field set after construction would not.
         */
        fun newInstance(type: Int): KeypadDialog {
            val dialog = KeypadDialog()
            val args = Bundle()
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Each start makes the window transparent, pins it to the bottom and dims behind it at 0.8.
     * Because setCancelable(false) blocks the back button and outside touches, only the close and
     * call buttons dismiss the dialog.
     */
    override fun onStart() {
        super.onStart();
        val dialog = dialog
        if (dialog != null) {
            if (activity == null)
                return
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
            val params = dialog.window!!.attributes;
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.8f;
            dialog.window!!.attributes = params;
            dialog.setCancelable(false);
        }
    }

    lateinit var mTone: ToneGenerator

    /**
     * The tone value is a ToneGenerator tone type, played for DTMF_DURATION_MS.
     */
    fun playTone(tone: Int) {
        // Start the new tone (will stop any playing tone)
        mTone.startTone(tone, DTMF_DURATION_MS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mTone is assigned only in initView, and this guard avoids an exception if the view is
        // destroyed before that runs.
        if (::mTone.isInitialized) mTone.release()
    }
}
