/*
 * Stand-in for the rilixtech Country Code Picker (com.rilixtech:ccp), which is not served. Only
 * the members the app calls: a view that shows the chosen country's phone code, lets the user
 * pick another from a list, and reports the choice.
 */
package com.rilixtech.widget.countrycodepicker

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class Country(val iso: String, val name: String, val phoneCode: String)

fun interface OnCountryChangeListener {
    fun onCountrySelected(selectedCountry: Country)
}

class CountryCodePicker : AppCompatTextView {
    private var listener: OnCountryChangeListener? = null
    private var phoneNumberView: TextView? = null
    var selectedCountry: Country = COUNTRIES.first { it.iso == "IN" }
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        showSelected()
        setOnClickListener { showChooser() }
    }

    /** The number field that goes with the code; the stand-in keeps it and leaves its text alone. */
    fun registerPhoneNumberTextView(textView: TextView) {
        phoneNumberView = textView
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener) {
        this.listener = listener
    }

    /** Selects the first country with this phone code; an unknown code keeps the current one. */
    fun setCountryForPhoneCode(phoneCode: Int) {
        COUNTRIES.firstOrNull { it.phoneCode == phoneCode.toString() }?.let { select(it) }
    }

    private fun select(country: Country) {
        selectedCountry = country
        showSelected()
        listener?.onCountrySelected(country)
    }

    private fun showSelected() {
        text = "+" + selectedCountry.phoneCode
    }

    private fun showChooser() {
        AlertDialog.Builder(context)
            .setItems(COUNTRIES.map { it.name + " (+" + it.phoneCode + ")" }.toTypedArray()) { _, which -> select(COUNTRIES[which]) }
            .show()
    }

    companion object {
        private val COUNTRIES = listOf(
            Country("AU", "Australia", "61"), Country("BD", "Bangladesh", "880"), Country("BR", "Brazil", "55"),
            Country("CA", "Canada", "1"), Country("CN", "China", "86"), Country("FR", "France", "33"),
            Country("DE", "Germany", "49"), Country("IN", "India", "91"), Country("ID", "Indonesia", "62"),
            Country("IT", "Italy", "39"), Country("JP", "Japan", "81"), Country("MX", "Mexico", "52"),
            Country("NP", "Nepal", "977"), Country("NG", "Nigeria", "234"), Country("PK", "Pakistan", "92"),
            Country("PH", "Philippines", "63"), Country("RU", "Russia", "7"), Country("SA", "Saudi Arabia", "966"),
            Country("ZA", "South Africa", "27"), Country("ES", "Spain", "34"), Country("LK", "Sri Lanka", "94"),
            Country("AE", "United Arab Emirates", "971"), Country("GB", "United Kingdom", "44"),
            Country("US", "United States", "1")
        )
    }
}
