/*
 * Shows an onboarding pager filled from a JSON asset and sends the user on from two buttons.
 * onCreate loads the items, gives them and the language extra to the pager adapter, and sizes the
 * indicator from the same list. Both buttons share one click listener.
 */
package com.melvebex.vlive.android.ui.walk_throgh

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.widget.SafeClickListener
import com.melvebex.vlive.android.databinding.ActivityWalkThroughBinding
import com.melvebex.vlive.android.ui.walk_throgh.model.WalkThroughItem
import com.melvebex.vlive.android.util.callLoginActivity
import com.melvebex.vlive.android.util.callMainActivity
import java.io.IOException

class WalkThroughActivity : AppCompatActivity() {

    var binding: ActivityWalkThroughBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The getter reads and parses the asset on every access, so the list is read once here and
        // shared by the adapter and indicator.
        val json = walkThrough

        // A missing extra becomes an empty string because the adapter needs a non-null code.
        val language = intent.getStringExtra("language") ?: ""
        binding?.viewPager?.adapter = WalkThroughPagerAdapter(json, language)
        binding?.viewPagerIndicator?.setUpIndicator(binding?.viewPager, json.size)

        binding?.buttonDiscover?.setOnClickListener(onCLickListener)
        binding?.buttonTryNow?.setOnClickListener(onCLickListener)
    }

    private val walkThrough: List<WalkThroughItem>
        get() {
            return try {
                val json = assets.open("walk_through.json").bufferedReader().use { it.readText() }
                val listType = object : TypeToken<List<WalkThroughItem>>() {}.type
                val gson = Gson()
                gson.fromJson<List<WalkThroughItem>>(json, listType)
            } catch (ex: IOException) {
                ex.printStackTrace()
                // Only read errors are caught here, and an empty list leaves the pager with no
                // pages.
                arrayListOf()
            }
        }

    /**
     * Each branch starts the next screen and then calls finishAffinity, so Back cannot return to
     * the walkthrough.
     */
    private val onCLickListener = SafeClickListener {
        when (it?.id) {
            R.id.buttonTryNow -> {
                callLoginActivity(this@WalkThroughActivity)
                finishAffinity()
            }
            R.id.buttonDiscover -> {
                callMainActivity(this@WalkThroughActivity)
                finishAffinity()
            }
        }
    }
}
