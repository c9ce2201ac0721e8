/*
 * Base fragment that inflates the layout from getLayoutId(), takes the activity-scoped MainModel
 * and calls setNumber() on it whenever the root view is touched. It then calls initView() once the
 * view exists. Because mainmodel is assigned in onCreateView, subclasses can use it in initView().
 */
package com.fenravio.outdoor.config.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenravio.indoor.ui.viewmodel.MainModel

abstract class BaseFragment : Fragment() {
    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var mainmodel: MainModel
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false).apply {
            // Scoped to the activity, so every fragment in the same activity gets the same
            // MainModel instance.
            mainmodel = ViewModelProvider(requireActivity())[MainModel::class.java]
            setOnTouchListener { _, _ ->
                mainmodel.setNumber()
                // Returning false leaves the touch unconsumed, so the view still gets its normal
                // touch handling.
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view,savedInstanceState)
    }

    abstract fun getLayoutId(): Int
    abstract fun initView(view: View?, savedInstanceState: Bundle?)
}
