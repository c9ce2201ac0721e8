/*
 * Drives the contact pages of the settings screen as a user would and checks both what they show
 * and what ends up in the contacts table. Each test seeds rows through the DAO with person and
 * group, opens settings from the home screen, and moves between the overview, the A-to-Z list and
 * the add, modify and group pages using the shared SettingsScreen helpers. After each action,
 * stored and id read the table afresh, so the assertions see what the pages saved. The settings
 * field is written by the opening steps and read by openRow, so a test must open the screen before
 * it opens any row.
 */
package com.fenravio.indoor.settings

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.settings.SettingsScreen.pick
import com.fenravio.indoor.settings.SettingsScreen.popup
import com.fenravio.indoor.settings.SettingsScreen.rows
import com.fenravio.indoor.settings.SettingsScreen.tap
import com.fenravio.indoor.settings.SettingsScreen.tapRow
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.ui.activity.NewStringActivity
import com.fenravio.indoor.ui.dialog.AddContactTypeDialog
import com.fenravio.indoor.ui.dialog.AddMemberDialog
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.ui.fragment.AddContactFragment
import com.fenravio.indoor.ui.fragment.AddGroupFragment
import com.fenravio.indoor.ui.fragment.ContactManageFragment
import com.fenravio.indoor.ui.fragment.ContactsFragment
import com.fenravio.indoor.ui.fragment.ModifyContactFragment
import com.fenravio.indoor.ui.fragment.ModifyGroupFragment
import com.fenravio.indoor.ui.widget.AttachListPoView
import com.fenravio.indoor.ui.widget.LetterSideBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings > Contacts and the rules they keep. */
@RunWith(RobolectricTestRunner::class)
class ContactsSettingsTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, not a stored value, so every use asks the AppDataBaseModel singleton for
     * its contacts DAO again.
     */
    private val dao get() = AppDataBaseModel.getInstance().contactsdatadao
    private lateinit var settings: NewStringActivity

    /**
     * Inserts a single contact whose serial number is "SN-" plus the name, for example "SN-Bob";
     * emergency makes it the emergency contact.
     */
    private fun person(name: String, ip: String, emergency: Boolean = false) =
        dao.insert(ContactsData(null, name, "", "", ip, "SN-$name", "", 0, 0, 0, 0, emergency, "", 0))

    /**
     * Inserts a group whose member field holds the members' ids joined by commas, in the order
     * given, which is the form groupInfo takes in later assertions; every member must already be
     * stored, since id fails on an unknown name.
     */
    private fun group(name: String, vararg members: String) = dao.insert(ContactsData(
        null, name, "", "", "", "", "", 0, 0, 1, 0, false, members.joinToString(",") { id(it).toString() }, 10))

    /**
     * Returns the first contact with exactly this name, or null when there is none; each call
     * reads the whole table again.
     */
    private fun stored(name: String) = dao.getAllContactsCall().firstOrNull { it.contactsName == name }
    /**
     * Throws when the name is not stored or the row has no id, so callers pass only names already
     * inserted.
     */
    private fun id(name: String) = stored(name)!!.contactsID!!

    /**
     * Walks from the home screen through the contacts tab to the overview and then into the full
     * list, leaving the activity in settings for openRow to use.
     */
    private fun openContactList(): ContactsFragment {
        settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel9)
        tap(pageAs<ContactManageFragment>(settings).requireView(), R.id.relative_all_contact)
        return pageAs(settings)
    }

    private fun ContactsFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView_setting_contact)
    /**
     * Reads only the rows the rows helper lays out in its 1000 by 3000 frame.
     */
    private fun ContactsFragment.names() = rows(list()).map { it.findViewById<TextView>(R.id.tv_contact_name).text.toString() }

    /** Opens the row called [name] in the contact list (a contact or a group page). */
    private fun openRow(name: String) {
        val list = pageAs<ContactsFragment>(settings)
        // Matches on the start of the label because a group row shows its member count after the
        // name, as in "Lobby (2)"; a prefix also matches longer names, so "Alex" would pick
        // "Alexa" if that row came first.
        waitFor("$name listed") { list.names().any { it.startsWith(name) } }
        tapRow(list.list(), list.names().indexOfFirst { it.startsWith(name) })
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun lastToast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun overviewShowsTheEmergencyContactAndTheListIsIndexedAToZ() {
        person("Bob", "127.0.0.3")
        person("Alex", "127.0.0.2", emergency = true)
        // Together with Bob, Alex and Anna, these twenty rows make 23 contacts, the count awaited
        // below.
        for (i in 10..29) person("Carl $i", "127.0.1.$i")
        person("Anna", "127.0.0.4")
        settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel9)
        val overview = pageAs<ContactManageFragment>(settings).requireView()
        waitFor("emergency contact") { overview.text(R.id.tv_emergency_name) == "Alex" }
        assertEquals("127.0.0.2", overview.text(R.id.tv_ip_address))

        tap(overview, R.id.relative_all_contact)
        val list = pageAs<ContactsFragment>(settings)
        waitFor("contacts") { list.names().size == 23 }
        // The list is sorted by name, whatever the insertion order or emergency flag.
        assertEquals(listOf("Alex", "Anna", "Bob", "Carl 10"), list.names().take(4))
        val letters = rows(list.list()).map { it.findViewById<TextView>(R.id.tv_letter) }
        // The letter header is shown only on the first row of each initial, so Anna, the second A,
        // shows none and counts here as an empty string.
        assertEquals(listOf("A", "", "B", "C"), listOf(0, 1, 2, 3).map { if (letters[it].visibility == View.VISIBLE) letters[it].text.toString() else "" })

        // refresh shows a spinner for three seconds while the list is read again
        tap(list.requireView(), R.id.lin_refresh)
        // The spinner is captured as soon as it shows, before the reload ends, so the wait below
        // can watch it close.
        val loading = dialog<LoadingDialog>(settings.supportFragmentManager)
        // A non-null loadingDialog shows the page created the spinner; each pass of the following
        // wait advances the main looper clock by three seconds until the dialog is no longer
        // added.
        waitFor("contacts reloaded") { list.loadingDialog != null && list.names().size == 23 }
        // the three seconds count from the end of the read, which runs on an IO thread
        waitFor("spinner closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); !loading.isAdded }

        // touching C on the index scrolls the list to the first C
        val bar = list.requireView().findViewById<LetterSideBar>(R.id.side_bar)
        // This is the middle of the third of 27 equal slots down the bar: for a bar 270 pixels
        // high, y is 25.
        val y = bar.height * 2.5f / 27
        // A down and an up at the same point make one tap, taken at half the bar's width.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        idle()
        // Position 3 is Carl 10, the first C after Alex, Anna and Bob.
        assertEquals(3, (list.list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // the emergency row of the overview opens that contact
        tap(list.requireView(), R.id.linear_back)
        val back = pageAs<ContactManageFragment>(settings).requireView()
        // The emergency name is awaited again before its row is tapped.
        waitFor("emergency contact") { back.text(R.id.tv_emergency_name) == "Alex" }
        tap(back, R.id.relative_emergency)
        // The emergency row opens the modify page filled in with that contact.
        assertEquals("Alex", pageAs<ModifyContactFragment>(settings).requireView().findViewById<EditText>(R.id.contact_name).text.toString())
    }

    @Test
    fun addAContactRefusingAnEmptyNameOrAddress() {
        settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel9)
        val overview = pageAs<ContactManageFragment>(settings).requireView()
        // With an empty table, the overview shows its no-emergency view instead of a name.
        waitFor("no emergency contact") { overview.findViewById<View>(R.id.no_setting).visibility == View.VISIBLE }
        tap(overview, R.id.relative_all_contact)
        val list = pageAs<ContactsFragment>(settings)
        tap(list.requireView(), R.id.lin_add)
        // Adding first asks what kind of entry to create; this picks a single contact.
        tap(dialog<AddContactTypeDialog>(settings.supportFragmentManager).requireView(), R.id.tv_add_new_contact)
        val form = pageAs<AddContactFragment>(settings).requireView()

        form.findViewById<EditText>(R.id.ip_address).setText("127.0.0.5")
        // Saving with an address but no name is refused with a toast.
        tap(form, R.id.tv_save)
        assertEquals("Invalid input. Please check", lastToast())
        form.findViewById<EditText>(R.id.contact_name).setText("Dora")
        form.findViewById<EditText>(R.id.ip_address).setText("")
        tap(form, R.id.tv_save)
        // With a name but an empty address, the save is refused as well and the table stays empty.
        assertTrue(dao.getAllContactsCall().isEmpty())

        form.findViewById<EditText>(R.id.ip_address).setText("127.0.0.5")
        form.findViewById<EditText>(R.id.serial_number).setText("SN-77")
        form.findViewById<EditText>(R.id.sip_name_1).setText("1001")
        tap(form, R.id.fr_call_method)
        // Index 1 is the second call method in the popup, stored as callMethod 1.
        pick(popup<AttachListPoView>(settings), 1)
        tap(form, R.id.tv_save)
        val dora = stored("Dora")!!
        // type 0 marks a single contact, against 1 for the group in the next test.
        assertEquals(listOf("127.0.0.5", "SN-77", "1001", 1, 0), listOf(dora.contactsIpAdress, dora.contactsSerialNumber, dora.sipName1, dora.callMethod, dora.type))
        // After saving, the page returns to the list, which shows only Dora.
        assertEquals(listOf("Dora"), pageAs<ContactsFragment>(settings).let { page -> waitFor("list") { page.names().isNotEmpty() }; page.names() })
    }

    @Test
    fun addAGroupWithMembersInTheirOrder() {
        person("Alex", "127.0.0.2")
        person("Bob", "127.0.0.3")
        val list = openContactList()
        tap(list.requireView(), R.id.lin_add)
        // The same add dialog, this time choosing a group.
        tap(dialog<AddContactTypeDialog>(settings.supportFragmentManager).requireView(), R.id.tv_add_group)
        val page = pageAs<AddGroupFragment>(settings)
        val form = page.requireView()

        tap(form, R.id.relative_add_member)
        // The member picker lives in the group page's child fragment manager, not the activity's.
        val members = dialog<AddMemberDialog>(page.childFragmentManager)
        val choices = members.requireView().findViewById<RecyclerView>(R.id.recyclerView_contact)
        // Tapping rows 0 and 1 selects Alex and then Bob, and the chosen list below keeps that
        // order.
        tapRow(choices, 0)
        tapRow(choices, 1)
        tap(members.requireView(), R.id.tv_save)
        val chosen = form.findViewById<RecyclerView>(R.id.recyclerView_member)
        assertEquals(listOf("Alex", "Bob"), rows(chosen).map { it.text(R.id.tv_contact_name) })
        // The down arrow on the first member swaps it with the one after it.
        rows(chosen)[0].findViewById<View>(R.id.iv_down).performClick()
        idle()
        assertEquals(listOf("Bob", "Alex"), rows(chosen).map { it.text(R.id.tv_contact_name) })

        tap(form, R.id.tv_save)
        // A group without a name is refused with the same toast as a contact.
        assertEquals("Invalid input. Please check", lastToast())
        form.findViewById<EditText>(R.id.group_name).setText("Lobby")
        tap(form, R.id.call_time)
        // Index 1 picks the second call interval option.
        pick(popup<AttachListPoView>(settings), 1)
        tap(form, R.id.tv_save)
        val lobby = stored("Lobby")!!
        // The stored interval is that option's text read as a number, and groupInfo holds the ids
        // in the order shown after the swap.
        assertEquals(listOf(1, "${id("Bob")},${id("Alex")}", app.resources.getStringArray(R.array.call_interval_option)[1].toInt()),
            listOf(lobby.type, lobby.groupInfo, lobby.callInterval))
        // The list labels the group with its member count; openRow waits for such a row and opens
        // it.
        openRow("Lobby (2)")
    }

    @Test
    fun editBlockAndDeleteAContactThatNoGroupHolds() {
        person("Alex", "127.0.0.2")
        person("Bob", "127.0.0.3")
        // Hall holds only Bob, so Bob cannot be deleted while Alex can.
        group("Hall", "Bob")
        openContactList()

        // a member of a group cannot be deleted
        openRow("Bob")
        tap(pageAs<ModifyContactFragment>(settings).requireView(), R.id.lin_delete)
        // The delete is refused with a toast, and the row stays in the table.
        assertEquals(app.getString(R.string.delete_contact_tip), lastToast())
        assertNotNull(stored("Bob"))

        // block, then unblock
        tap(pageAs<ModifyContactFragment>(settings).requireView(), R.id.lin_block)
        // The flag is polled because it need not be written by the time the tap returns.
        waitFor("blocked") { stored("Bob")!!.blackListType == 1 }
        val blockedColor = app.getColor(R.color.block_bg)
        // The page goes back to the list after blocking; exceptions while it switches count as not
        // yet, and the wait ends once Bob's row is drawn in the block colour.
        waitFor("the list read again") { runCatching { rows(pageAs<ContactsFragment>(settings).list()).any {
            it.findViewById<TextView>(R.id.tv_contact_name).run { text == "Bob" && currentTextColor == blockedColor } } }.getOrDefault(false) }
        openRow("Bob")
        val blocked = pageAs<ModifyContactFragment>(settings).requireView()
        // A blocked contact's button offers unblock, and the emergency option is hidden.
        assertEquals(app.getString(R.string.unblock), blocked.text(R.id.tv_block))
        assertEquals(View.GONE, blocked.findViewById<View>(R.id.lin_emergency).visibility)
        tap(blocked, R.id.lin_block)
        // Tapping the same button again sets the flag back to 0.
        waitFor("unblocked") { stored("Bob")!!.blackListType == 0 }

        // edit: the first tap opens the fields, the second saves
        openRow("Alex")
        val edit = pageAs<ModifyContactFragment>(settings).requireView()
        // The fields start read-only, as the disabled call method row shows.
        assertFalse(edit.findViewById<View>(R.id.fr_call_method).isEnabled)
        // This first save tap only unlocks the fields; nothing is written yet.
        tap(edit, R.id.tv_save)
        edit.findViewById<EditText>(R.id.contact_name).setText("Alexa")
        edit.findViewById<EditText>(R.id.ip_address).setText("127.0.0.9")
        tap(edit, R.id.tv_save)
        // The stored row is found under its new name with the new address.
        waitFor("saved") { stored("Alexa")?.contactsIpAdress == "127.0.0.9" }

        // a contact outside any group is deleted after asking
        openRow("Alexa")
        val page = pageAs<ModifyContactFragment>(settings)
        tap(page.requireView(), R.id.lin_delete)
        // Deleting asks first, and the question sits in the page's child fragment manager.
        dialog<CommonDialog<*>>(page.childFragmentManager).confirm.performClick()
        waitFor("deleted") { stored("Alexa") == null }
        // After the delete, the page returns to the list; pageAs fails if it does not.
        pageAs<ContactsFragment>(settings)
    }

    @Test
    fun onlyOneEmergencyContactAndBlockingItAsksFirst() {
        // Alex starts as the only emergency contact.
        person("Alex", "127.0.0.2", emergency = true)
        person("Bob", "127.0.0.3")
        openContactList()

        openRow("Bob")
        val bob = pageAs<ModifyContactFragment>(settings)
        // Bob is not the emergency contact, so his button offers to set it.
        assertEquals(app.getString(R.string.set_emergency), bob.requireView().text(R.id.tv_emergency))
        tap(bob.requireView(), R.id.lin_emergency)
        val replace = dialog<CommonDialog<*>>(bob.childFragmentManager)
        // Setting a second emergency contact asks to replace the current one.
        assertEquals(app.getString(R.string.replace_content), replace.tvContent.text.toString())
        replace.confirm.performClick()
        waitFor("replaced") { stored("Bob")!!.exigency }
        // After confirming, Bob is the only flagged contact and Alex's flag is cleared.
        assertEquals(listOf("Bob"), dao.getAllContactsCall().filter { it.exigency }.map { it.contactsName })

        // blocking the emergency contact asks, then blocks it and drops it as emergency contact
        openContactList()
        // The list is opened afresh from the home screen, so Bob's page is read with the new flag.
        openRow("Bob")
        val again = pageAs<ModifyContactFragment>(settings)
        // As the emergency contact, Bob's button now offers to unset it.
        assertEquals(app.getString(R.string.unset_emergency), again.requireView().text(R.id.tv_emergency))
        tap(again.requireView(), R.id.lin_block)
        // Blocking the emergency contact asks for confirmation first.
        dialog<CommonDialog<*>>(again.childFragmentManager).confirm.performClick()
        waitFor("blocked") { stored("Bob")!!.blackListType == 1 }
        assertFalse(stored("Bob")!!.exigency)
        // No contact is left as the emergency contact.
        assertNull(dao.getAllContactsCall().firstOrNull { it.exigency })
    }

    @Test
    fun editAndDeleteAGroup() {
        person("Alex", "127.0.0.2")
        person("Bob", "127.0.0.3")
        // Alex then Bob sets the member order the page must show.
        group("Hall", "Alex", "Bob")
        openContactList()

        openRow("Hall (2)")
        val page = pageAs<ModifyGroupFragment>(settings)
        val form = page.requireView()
        val members = form.findViewById<RecyclerView>(R.id.recyclerView_member)
        // Members appear in the stored groupInfo order.
        assertEquals(listOf("Alex", "Bob"), rows(members).map { it.text(R.id.tv_contact_name) })
        // The first tap unlocks the form, as on the contact page.
        tap(form, R.id.tv_save)
        form.findViewById<EditText>(R.id.group_name).setText("Main hall")
        // Moving Alex down gives the order Bob, Alex.
        rows(members)[0].findViewById<View>(R.id.iv_down).performClick()
        idle()
        tap(form, R.id.tv_save)
        waitFor("saved") { stored("Main hall") != null }
        // The rename and the new member order are saved together in the same row.
        assertEquals("${id("Bob")},${id("Alex")}", stored("Main hall")!!.groupInfo)

        // A prefix is enough here, since the label goes on with the member count.
        openRow("Main hall")
        val again = pageAs<ModifyGroupFragment>(settings)
        tap(again.requireView(), R.id.lin_delete)
        dialog<CommonDialog<*>>(again.childFragmentManager).confirm.performClick()
        waitFor("deleted") { stored("Main hall") == null }
        // Deleting the group leaves its members as contacts.
        assertNotNull(stored("Alex"))
    }
}
