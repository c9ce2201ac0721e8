/*
 * A dialog fragment that shows a spinning loader while it runs one background task picked by flag,
 * then swaps in a success or failure title, text and icon. Flag 1 checks a front desk by ip and
 * pin, stores the returned outdoor record in the local database and tells the listener set through
 * the companion. Flags 2 and 3 register by pin or by email and password and report success to the
 * parent fragment. Flag 4 deregisters, and flag 5 pings the IoT endpoint. All tasks run in one
 * MainScope, which onDestroy cancels.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.OkhttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flag picks the task. ip and pin are read only by flag 1, pin alone by flag 2, and email and
 * password by flag 3. Each is unwrapped with !!, so the value a flag needs must not be null.
 */
class LoadingDialog(val title: String, val content: String, val buttonText: String, val flag: Int, val ip: String?, val pin:String?,val email:String?,val password:String?) : BaseDialogFramene() {
    /**
     * The no-argument form gives flag 0, which starts no task. Together with the dismiss in
     * onCreate, a copy rebuilt by the system just closes.
     */
    constructor() : this("", "", "", 0, null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * MainScope resumes on the main thread, so each task can write to the views straight after its
     * call returns.
     */
    private val mCoroutineScope = MainScope()
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvCancel: TextView
    lateinit var loading: ImageView
    lateinit var rotateAnimation: Animation
    lateinit var interpolator: LinearInterpolator
    /**
     * Set only for flags 2 and 3, in initView before the request starts. The field for flag 4
     * below works the same way.
     */
    private lateinit var registerResult: RegisterResult
    private lateinit var deRegisterResult: DeRegisterResult
    override fun getLayoutId(): Int = R.layout.dialog_loading
    /**
     * Binds the views, shows the given texts, starts the endless rotation, then launches the task
     * for the flag. With any other flag the loader keeps spinning until the button is pressed.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvTitle = view!!.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvCancel = view.findViewById(R.id.cancel)
        loading = view.findViewById(R.id.iv_load)
        tvTitle.text = title
        tvContent.text = content
        tvCancel.text = buttonText
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_roate)
        interpolator = LinearInterpolator()
        rotateAnimation.interpolator = interpolator
        loading.startAnimation(rotateAnimation)
        if (flag == 1) {
            mCoroutineScope.launch(Dispatchers.Main) {
                //连接中
                val response = Constane.verifyFrontDesk(ip, pin!!)
                // A null response or a non-2xx HTTP status goes to the else branch. The "code"
                // field in the body then decides between success and failure.
                if (response != null && response.isSuccessful) {
                    val info = response.body()?.string()
                    val json = JSON.parseObject(info)
                    println("info---->$info")
                    // fastjson's getIntValue yields 0 for a missing key, so a body without "code"
                    // takes the failure branch.
                    when (json.getIntValue("code")) {
                        200 -> {
                            tvTitle.text = getString(R.string.register_complete)
                            tvContent.text = getString(R.string.register_complete_content)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_success)
                            // The payload under "masg" carries a "userBane" object, a "relay"
                            // array and an "ip" string. These become one UserBaneNuber and one
                            // OutdoorData row.
                            val payload = json.getJSONObject("masg")
                            val userBane = JSONObject.toJavaObject(payload.getJSONObject("userBane"), UserBane::class.java)
                            val relayBeans = JSONObject.parseArray(payload.getJSONArray("relay").toJSONString(),RelayBean::class.java)
                            val userBaneNuber=UserBaneNuber(userBane,relayBeans)
                            val string = payload.getString("ip")
                            val outdoorData = OutdoorData(null, string, userBaneNuber)
                            AppDataBaseModel.getInstance().outdoorDataDao.insert(outdoorData)
                            // addOutdoorSuccess is a lateinit companion field. setOnAddSuccess
                            // must run before a flag 1 dialog gets a 200, or this access throws.
                            addOutdoorSuccess.addSuccess()
                        }
                        else -> {
                            tvTitle.text = getString(R.string.register_fail)
                            tvContent.text = getString(R.string.register_fail_content)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_failed)
                        }
                    }
                } else {
                    // This branch changes the views only while the dialog is still showing. The
                    // other failure paths in this method do not check this.
                    if (dialog != null && dialog!!.isShowing) {
                        tvTitle.text = getString(R.string.register_fail)
                        tvContent.text = getString(R.string.register_fail_content)
                        loading.clearAnimation()
                        loading.setImageResource(R.drawable.ic_failed)
                    }
                }
            }
        } else if (flag == 2) {
            // The cast runs at once in initView. The dialog must be shown as a child of a fragment
            // that implements RegisterResult, or it throws here, before any request.
            registerResult = parentFragment as RegisterResult
            mCoroutineScope.launch(Dispatchers.Main) {
                val response = Constane.registerWithPin(pin!!)
                if (response != null && response.isSuccessful) {
                    val info = response.body()?.string()
                    val json = JSON.parseObject(info)
                    println("info---->$info")
                    when (json.getIntValue("code")) {
                        200 -> {
                            tvTitle.text = getString(R.string.register_complete)
                            tvContent.text = getString(R.string.star_register_success)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_success)
                            registerResult.registerSuccess()
                        }
                        // A 204 code shows its own message (star_register_fail2). Any other code
                        // and a failed request share star_register_fail. Only a 200 calls back to
                        // the parent.
                        204 -> {
                            tvTitle.text = getString(R.string.register_fail)
                            tvContent.text = getString(R.string.star_register_fail2)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_failed)
                        }
                        else -> {
                            tvTitle.text = getString(R.string.register_fail)
                            tvContent.text = getString(R.string.star_register_fail)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_failed)
                        }
                    }
                } else {
                    tvTitle.text = getString(R.string.register_fail)
                    tvContent.text = getString(R.string.star_register_fail)
                    tvCancel.text = getString(R.string.Close)
                    loading.clearAnimation()
                    loading.setImageResource(R.drawable.ic_failed)
                }
            }
        } else if (flag == 3) {
            registerResult = parentFragment as RegisterResult
            mCoroutineScope.launch(Dispatchers.Main) {
                // Works like flag 2, but on every failure it also clears the stored base_ip,
                // iot_endpoint and pool_id through IntentJumpUtils. A 200 keeps them.
                val response = Constane.registerWithAdmin(email!!,password!!)
                if (response != null && response.isSuccessful) {
                    val info = response.body()?.string()
                    val json = JSON.parseObject(info)
                    when (json.getIntValue("code")) {
                        200 -> {
                            tvTitle.text = getString(R.string.register_complete)
                            tvContent.text = getString(R.string.star_register_success)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_success)
                            registerResult.registerSuccess()
                        }
                        204 -> {
                            tvTitle.text = getString(R.string.register_fail)
                            tvContent.text = getString(R.string.star_register_fail2)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_failed)
                            // The same three keys are removed in all three failure paths of flag
                            // 3, so a failed admin sign-up leaves none of them set.
                            IntentJumpUtils.remove("base_ip")
                            IntentJumpUtils.remove("iot_endpoint")
                            IntentJumpUtils.remove("pool_id")
                        }
                        else -> {
                            tvTitle.text = getString(R.string.register_fail)
                            tvContent.text = getString(R.string.star_register_fail3)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_failed)
                            IntentJumpUtils.remove("base_ip")
                            IntentJumpUtils.remove("iot_endpoint")
                            IntentJumpUtils.remove("pool_id")
                        }
                    }
                }else{
                    tvTitle.text = getString(R.string.register_fail)
                    tvContent.text = getString(R.string.star_register_fail3)
                    tvCancel.text = getString(R.string.Close)
                    loading.clearAnimation()
                    loading.setImageResource(R.drawable.ic_failed)
                    IntentJumpUtils.remove("base_ip")
                    IntentJumpUtils.remove("iot_endpoint")
                    IntentJumpUtils.remove("pool_id")
                }
            }
        } else if(flag==4){
            // Same rule as flag 2: the parent fragment must implement DeRegisterResult, or this
            // cast throws before the request.
            deRegisterResult=parentFragment as DeRegisterResult
            mCoroutineScope.launch(Dispatchers.Main) {
                val response = Constane.deRegister()
                if(response!=null&&response.isSuccessful){
                    val info = response.body()?.string()
                    val json = JSON.parseObject(info)
                    // Only a 200 changes the view. Any other code, or a failed request, leaves the
                    // loader spinning with the first texts until the user presses the button.
                    when (json.getIntValue("code")) {
                        200 -> {
                            tvTitle.text = getString(R.string.deregister_success)
                            tvContent.text = getString(R.string.deregister_content)
                            tvCancel.text = getString(R.string.Close)
                            loading.clearAnimation()
                            loading.setImageResource(R.drawable.ic_success)
                            deRegisterResult.deRegisterSuccess()
                        }
                    }
                }
            }
        }else if(flag==5){
            mCoroutineScope.launch(Dispatchers.Main) {
                // The ping runs on the IO dispatcher so the main thread stays free. The coroutine
                // resumes on Main with a Boolean that picks the test result texts.
                val result=withContext(Dispatchers.IO){
                    NetworkUtils.ping(IntentJumpUtils.getIotEndpoint())
                }
                if(result) {
                    tvTitle.text = getString(R.string.test_success)
                    tvContent.text = getString(R.string.test_success_content)
                    tvCancel.text = getString(R.string.Close)
                    loading.clearAnimation()
                    loading.setImageResource(R.drawable.ic_success)
                }else{
                    tvTitle.text = getString(R.string.test_fail)
                    tvContent.text = getString(R.string.test_fail_content)
                    tvCancel.text = getString(R.string.Close)
                    loading.clearAnimation()
                    loading.setImageResource(R.drawable.ic_failed)
                }
            }
        }
        // The button always dismisses, whatever the state. Since onStart makes the dialog
        // non-cancelable, this button is the user's way out, even mid-request.
        tvCancel.setOnClickListener { this.dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window is styled on each start: transparent background so the layout's own shape
        // shows, centred, fully dimmed behind, and immune to back presses and outside touches.
        if (dialog != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog!!.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 1f
            dialog!!.window!!.attributes = lp
            dialog!!.setCancelable(false)
        }
    }

    /**
     * The rotation is cleared with the views. Any pending OkhttpUtils request tagged "unRegister"
     * is also cancelled when the view goes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loading.clearAnimation()
        OkhttpUtils.cancelTag("unRegister")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope here stops any running task from touching views or calling the
        // listeners after the fragment is destroyed.
        mCoroutineScope.cancel()
    }


    /**
     * newInstance just forwards to the primary constructor. addOutdoorSuccess is one static slot
     * shared by all instances, so the last listener set wins, and it outlives any single dialog.
     */
    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String,buttonText:String, flag: Int, ip: String?,pin:String?,email:String?,password:String?) = LoadingDialog(title, content, buttonText,flag, ip,pin,email,password)
        lateinit var addOutdoorSuccess: AddOutdoorSuccess
        fun setOnAddSuccess(addOutdoorSuccess: AddOutdoorSuccess) {
            this.addOutdoorSuccess = addOutdoorSuccess
        }
    }

    /**
     * Told after a flag 1 record has been saved to the database.
     */
    interface AddOutdoorSuccess {
        fun addSuccess()
    }

    /**
     * Called by the parent fragment only after a 200 for flag 2 or 3.
     */
    interface RegisterResult {
        fun registerSuccess()
    }
    /**
     * Called by the parent fragment only after a 200 for flag 4.
     */
    interface DeRegisterResult{

        fun deRegisterSuccess()
    }

}
