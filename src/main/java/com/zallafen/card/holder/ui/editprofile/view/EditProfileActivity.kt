/*
 * The screen for editing the user's profile. It sets a white status bar, binds the layout and
 * hands the binding to EditProfileViewmodel. It then forwards activity results and resume events
 * to the viewmodel, which handles them.
 */
package com.zallafen.card.holder.ui.editprofile.view

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivityEditProfileBinding
import com.zallafen.card.holder.ui.editprofile.viewmodel.EditProfileViewmodel

class EditProfileActivity : BaseActivity() {

    /**
     * Both lateinit fields are set in onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditProfileBinding
    lateinit var editProfileviewmodel: EditProfileViewmodel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window: Window = this@EditProfileActivity.window
        // The status bar colour below takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        binding = DataBindingUtil.setContentView(
            this@EditProfileActivity,
            R.layout.activity_edit_profile
        )

        editProfileviewmodel =
            ViewModelProvider(activity)[EditProfileViewmodel::class.java]

        // setBinder runs again with the new binding each time the activity is recreated, while the
        // viewmodel instance may be kept.
        editProfileviewmodel.setBinder(binding)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request and result code is passed on unfiltered; the viewmodel decides which
        // results it handles.
        editProfileviewmodel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // The viewmodel is told about the resume before super.onResume runs. This is the reverse
        // of the order CategoriesActivity uses.
        editProfileviewmodel.onResume()
        super.onResume()
    }
}
