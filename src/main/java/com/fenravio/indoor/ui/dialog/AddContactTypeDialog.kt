/*
 * Shows a centered dialog with two choices. Each choice runs one navigation action in the
 * activity's main nav host and then closes the dialog. The base dialog gets its layout from
 * getLayoutId, and initView binds the two text views and their click handlers. onStart then styles
 * the dialog window once it exists.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene

class AddContactTypeDialog : BaseDialogFramene() {

    private lateinit var tvAddContact: TextView
    private lateinit var tvAddGroup: TextView
    private val layoutId: Int = R.layout.dialog_add_contact_type

    companion object {
        @JvmStatic
        fun newInstance(): AddContactTypeDialog {
            return AddContactTypeDialog()
        }
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The inflated view must be non-null here; a null view throws a NullPointerException.
        tvAddContact = view?.findViewById(R.id.tv_add_new_contact)!!
        tvAddGroup = view!!.findViewById(R.id.tv_add_group)

        tvAddContact.setOnClickListener {
            // The controller is looked up through the activity's nav host, so the navigation
            // changes the screen behind the dialog. requireActivity throws if the dialog is
            // detached.
            val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);
            navController.navigate(R.id.action_contacts_fragment_nav_to_add_contacts_fragment_nav)
            // Dismissing after navigating closes the dialog so it does not stay over the new
            // destination.
            dismiss()
        }

        tvAddGroup.setOnClickListener {

            val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main);
            navController.navigate(R.id.action_contacts_fragment_nav_to_add_group_fragment_nav)
            dismiss()


        }


    }

    override fun onStart() {
        super.onStart()
        // Window styling runs only when both the dialog and its activity are present; otherwise
        // the step is skipped.
        dialog?.let { currentDialog ->
            activity?.let {
                // A transparent window background leaves only the layout's own background visible.
                currentDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val layoutParams = currentDialog.window!!.attributes
                layoutParams.gravity = Gravity.CENTER
                // 1.0f is the top of the 0 to 1 dim range, so the content behind the dialog is
                // dimmed fully.
                layoutParams.dimAmount = 1.0f
                currentDialog.window!!.attributes = layoutParams
                // With cancelable set to true, the back key can close the dialog without either
                // choice.
                currentDialog.setCancelable(true)
            }
        }
    }
}
