package dev.taltatia.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.TextView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Turns this view into a date field: a click opens a date picker bounded by [minDate] and
 * [maxDate]. The picked date is shown in [format] and kept as ISO yyyy-MM-dd in the view's tag,
 * then [whenPicked] runs.
 */
fun TextView.transformIntoDatePicker(
    context: Context,
    format: String,
    whenPicked: () -> Unit,
    minDate: Date? = null,
    maxDate: Date? = null
) {
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    setOnClickListener {
        // Reopens on the date picked last, or on today; the picker moves it inside the bounds.
        val current = (tag as? String)?.let { LocalDate.parse(it) } ?: LocalDate.now()
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            // DatePicker months start at 0.
            val picked = LocalDate.of(year, month + 1, dayOfMonth)
            text = picked.format(DateTimeFormatter.ofPattern(format))
            tag = picked.format(DateTimeFormatter.ISO_LOCAL_DATE)
            whenPicked()
        }, current.year, current.monthValue - 1, current.dayOfMonth).run {
            minDate?.let { datePicker.minDate = it.time }
            maxDate?.let { datePicker.maxDate = it.time }
            show()
        }
    }
}
