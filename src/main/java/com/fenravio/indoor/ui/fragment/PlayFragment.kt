/*
 * Plays one video stream from a URL into a TextureView through EasyPlayerClient, with a name and a
 * screen number shown above it. onCreate reads the arguments that newInstance stores. onCreateView
 * binds the views and wires the clear and full-screen buttons. onViewCreated then creates the
 * client and starts playback, so the client only exists once the view exists. Going full screen
 * and restoring both call the parent's ViewChange.change, with Constant.SCALE_TYPE and the saved
 * oWidth/oHeight feeding setScaleType.
 */
package com.fenravio.indoor.ui.fragment

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.MonitorDialog

import kotlin.jvm.JvmStatic

import org.easydarwin.video.EasyPlayerClient

/**
 * These Bundle keys are shared by newInstance and onCreate, so renaming one on only one side
 * leaves that field at its default.
 */
private const val ARG_PARAM1 = "url"
private const val ARG_PARAM2 = "name"
private const val ARG_PARAM3 = "index"

/**
 * A simple [Fragment] subclass.
 * Use the [PlayFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlayFragment : Fragment(), TextureView.SurfaceTextureListener, MonitorDialog.RestoreMonitor {
    private var url: String? = null
    /**
     * Defaults to 1 when no arguments are set. It is both the displayed screen number and the row
     * id deleted from monitorDao.
     */
    private var index = 1
    private var name: String? = null
    lateinit private var mResultReceiver: ResultReceiver
    lateinit private var client: EasyPlayerClient
    lateinit private var surfaceView: TextureView
    lateinit private var ivClear: ImageView
    lateinit private var ivFull: ImageView
    lateinit private var progress: ProgressBar
    lateinit private var monitorName: TextView
    lateinit private var monitorTitle: TextView
    lateinit private var loading: TextView
    lateinit var viewChange: ViewChange

    /**
     * The view size captured just before going full screen, so that setScaleType(1) can put the
     * TextureView back to it.
     */
    private var oWidth = 0
    private var oHeight = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(ARG_PARAM1)
            name = it.getString(ARG_PARAM2)
            index = it.getInt(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_play, container, false)
        surfaceView = view.findViewById(R.id.texture_view)
        surfaceView.surfaceTextureListener = this
        ivClear = view.findViewById(R.id.iv_clear)
        ivFull = view.findViewById(R.id.iv_full)
        progress = view.findViewById(R.id.progress)
        monitorName = view.findViewById(R.id.tv_monitor_name)
        monitorTitle = view.findViewById(R.id.tv_monitor_title)
        loading = view.findViewById(R.id.tv_loading)
        // The cast throws if the parent fragment does not implement ViewChange or if there is no
        // parent fragment.
        viewChange = parentFragment as ViewChange
        monitorName.text = name
        monitorTitle.text = getString(R.string.screen) + " " + index
        ivClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Removes this monitor in order: stop playback, delete its saved row by index,
                // then remove the fragment. executePendingTransactions makes the removal happen
                // immediately instead of later.
                client.stop()
                AppDataBaseModel.getInstance().monitorDao.deleteMonitorDataById(index)
                parentFragmentManager.beginTransaction().remove(this@PlayFragment).commit()
                parentFragmentManager.executePendingTransactions()
            }
        })
        ivFull.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Registers this fragment so MonitorDialog can call restore(). SCALE_TYPE and the
                // size are set before change() so the parent sees them when it is notified.
                MonitorDialog.restoreMonitor = this@PlayFragment
                Constant.SCALE_TYPE = 1
                oWidth = requireView().width
                oHeight = requireView().height
                ivFull.visibility = View.GONE
                ivClear.visibility = View.GONE
                viewChange.change(this@PlayFragment)
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handler() with no argument uses the current thread's Looper, so the UI changes run on
        // the thread that created the fragment's view. Result codes other than 1 (hide progress)
        // and 3 (show error text) leave the UI unchanged.
        mResultReceiver = object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode == 1) {
                    progress.visibility = View.GONE
                    loading.visibility = View.GONE
                } else if (resultCode == 3) {
                    progress.visibility = View.GONE
                    loading.text = getString(R.string.error_tip)
                }

            }
        }
        // Needs surfaceView from onCreateView. The later pause, resume and stop calls rely on this
        // client being initialised here.
        client = EasyPlayerClient(activity, surfaceView, mResultReceiver, null)
        client.play(url)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture after this callback.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        client.release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onPause() {
        super.onPause()
        client.pause()
    }

    /**
     * Stops and then releases the client. release is also called from onDestroyView and
     * onSurfaceTextureDestroyed.
     */
    override fun onStop() {
        super.onStop()
        client.stop()
        client.release()
    }

    override fun onResume() {
        super.onResume()
        client.resume()
    }

    /**
     * Type 0 fills the parent and type 1 uses oWidth/oHeight; before any full-screen click those
     * are 0, giving a 0 by 0 view. Other values do nothing. new Matrix() resets any transform to
     * identity.
     */
    fun setScaleType(type: Int) {
        when (type) {
            0 -> {
                surfaceView.setTransform(Matrix())
                surfaceView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                surfaceView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                surfaceView.requestLayout()
            }
            1 -> {
                surfaceView.setTransform(Matrix())
                surfaceView.layoutParams.height = oHeight
                surfaceView.layoutParams.width = oWidth
                surfaceView.requestLayout()
            }

        }
    }

    /**
     * Undoes the full-screen click: SCALE_TYPE goes back to 0, both buttons are shown again and
     * the parent is notified.
     */
    override fun restore() {
        Constant.SCALE_TYPE = 0
        ivFull.visibility = View.VISIBLE
        ivClear.visibility = View.VISIBLE
        viewChange.change(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        client.release()
    }

    /**
     * Implemented by the parent fragment. change is called on both full screen and restore;
     * between the two calls only Constant.SCALE_TYPE differs, 1 or 0.
     */
    interface ViewChange {
        fun change(playFragment: PlayFragment)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 url.
         * @param param2 name.
         * @param param3 index.
         * @return A new instance of fragment PlayFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String, param3: Int): PlayFragment {
            // The values are stored in arguments so they survive when the system recreates the
            // fragment; onCreate reads them back.
            return PlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putInt(ARG_PARAM3, param3)
                }
            }
        }
    }
}
