package eu.lorvetro.mportal.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the main screens.
 */
abstract class BaseActivity : AppCompatActivity()
