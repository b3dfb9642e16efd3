/*
 * Robolectric tests that start each list or detail screen and wait until data from server appears.
 * They then compare the texts shown and the intents started against that same data. start builds
 * an activity with an explicit intent and runs it through setup. rows waits for the adapter to
 * report an expected count, then creates and binds one holder per position by hand, so rows can be
 * read and clicked without any layout pass. Only one test here skips signedIn, and it expects the
 * load error.
 */
package eu.lorvetro.mportal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.activities.BenefitDetailsActivity
import eu.lorvetro.mportal.activities.BenefitsActivity
import eu.lorvetro.mportal.activities.ContactsActivity
import eu.lorvetro.mportal.activities.DocumentsActivity
import eu.lorvetro.mportal.activities.JobsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Benefits, a benefit, job openings, documents and contacts, each loaded from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BenefitsJobsDocumentsContactsTest : PortalTest() {

    /**
     * A null benefitId still puts the key, with a null value, so getStringExtra reads null just as
     * when no extra is given. setup runs the activity through create, start, resume and visible.
     */
    private fun <T : Activity> start(activity: Class<T>, benefitId: String? = null): T =
        Robolectric.buildActivity(activity, Intent(RuntimeEnvironment.getApplication(), activity)
            .putExtra("benefitId", benefitId)).setup().get()

    /** The list's rows once the screen has filled it, each bound by its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity, count: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter may still be unset, hence the safe call. The wait ends only when the count
        // equals the expected number exactly.
        waitUntil("$count rows") { list.adapter?.itemCount == count }
        // The unchecked cast lets onBindViewHolder accept the holder this same adapter created.
        // View type 0 is passed for every row.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Holders are built apart from the list's own layout, so clicks on them run whatever
        // listener binding attached, with no scrolling needed.
        return (0 until count).map { i -> adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) }.itemView }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun benefitsListTheServersBenefitsAndATapOpensThatBenefit() {
        signedIn()
        val activity = start(BenefitsActivity::class.java)
        val benefits = server.benefits
        val rows = rows(activity, benefits.size)
        assertEquals(benefits.map { it.title }, rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
        // rows[1] is the second benefit. Its click must start BenefitDetailsActivity with that
        // benefit's id under benefitId, the same extra start uses.
        rows[1].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BenefitDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(benefits[1].id, next.getStringExtra("benefitId"))
    }

    @Test
    fun benefitsRefusedByTheServerShowTheError() {
        // No signedIn call here, and the expected result is the load_error text in loadingText
        // with the spinner hidden.
        val activity = start(BenefitsActivity::class.java)
        val error = activity.findViewById<TextView>(R.id.loadingText)
        waitUntil("the error") { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.load_error), error.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun aBenefitShowsItsTitleAndText() {
        signedIn()
        // Index 2 needs at least three benefits on the server.
        val benefit = server.benefits[2]
        val activity = start(BenefitDetailsActivity::class.java, benefit.id)
        waitUntil("the benefit") { activity.findViewById<View>(R.id.title_text).visibility == View.VISIBLE }
        assertEquals(benefit.title, activity.text(R.id.title_text))
        assertEquals(benefit.text, activity.text(R.id.contentText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
    }

    @Test
    fun anUnknownBenefitShowsTheError() {
        signedIn()
        // The error for an id the server does not know shows as a toast, not in a view, so the
        // test waits on the latest toast.
        start(BenefitDetailsActivity::class.java, "benefit-404")
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutABenefitIdNothingIsAskedAndTheSpinnerStays() {
        signedIn()
        val withoutId = start(BenefitDetailsActivity::class.java)
        start(JobsActivity::class.java)
        // The jobs request serves as a marker to wait for; once it is logged, no request to a
        // benefit path may be among those recorded. The trailing space stops longer paths that
        // only begin with /api/v1/jobs from matching.
        waitUntil("a later screen's request") { server.requests.any { it.startsWith("GET /api/v1/jobs ") } }
        assertTrue(server.requests.none { it.startsWith("GET /api/v1/benefits/") })
        // With no request sent, the detail screen stays in its loading state: spinner shown, title
        // hidden.
        assertEquals(View.VISIBLE, withoutId.findViewById<View>(R.id.spin_kit).visibility)
        assertEquals(View.GONE, withoutId.findViewById<View>(R.id.title_text).visibility)
    }

    @Test
    fun jobOpeningsShowTheirTitlesAndRecruiters() {
        signedIn()
        val activity = start(JobsActivity::class.java)
        val jobs = server.jobs
        val rows = rows(activity, jobs.size)
        val recruiter = jobs[2].recruiter
        assertEquals(jobs[2].title, rows[2].findViewById<TextView>(R.id.title).text.toString())
        // The recruiter row joins name, phone and email with a comma and a space, in that order.
        assertEquals("${recruiter.name}, ${recruiter.phone}, ${recruiter.email}",
            rows[2].findViewById<TextView>(R.id.recruiter).text.toString())
        // This screen's spinner uses the id spinner, not spin_kit as on the other screens.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spinner).visibility)
    }

    @Test
    fun documentsListTheServersDocumentsAndATapOpensThePdf() {
        signedIn()
        val activity = start(DocumentsActivity::class.java)
        val documents = server.documents
        val rows = rows(activity, documents.size)
        assertEquals(documents.map { it.name }, rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        rows[0].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("eu.lorvetro.mportal.activities.WebViewActivity", next.component!!.className)
        // The first document's url travels to the PDF screen as the pdfUrl extra.
        assertEquals(documents[0].url, next.getStringExtra("pdfUrl"))
    }

    @Test
    fun contactNumbersAreShownAndATapAsksForCallPhoneThenDials() {
        signedIn()
        val activity = start(ContactsActivity::class.java)
        val numbers = server.contactNumbers
        // Number views are offset from the list: numbers[0] is primaryContact, numbers[2] is
        // contact1 and numbers[18] is contact17, as checked here. So the server must give at least
        // 19 numbers.
        waitUntil("the numbers") { activity.text(R.id.contact17) == numbers[18] }
        assertEquals(numbers[0], activity.text(R.id.primaryContact))
        assertEquals(numbers[2], activity.text(R.id.contact1))

        activity.findViewById<View>(R.id.contact1).performClick()
        // Without the permission, a tap only requests CALL_PHONE. Robolectric records that request
        // as a started ACTION_REQUEST_PERMISSIONS activity, and assertNull shows no dial intent
        // followed it.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // Once the permission is granted, the same tap starts the dial intent directly.
        activity.findViewById<View>(R.id.contact1).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Spaces are removed before building the tel: uri, so a shown "011 22 33" dials 0112233.
        assertEquals(Uri.fromParts("tel", numbers[2].replace(" ", ""), null), dial.data)
    }
}
