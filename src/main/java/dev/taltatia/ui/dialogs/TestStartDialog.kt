package dev.taltatia.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import dev.taltatia.R

class TestStartDialog : DialogFragment() {

    interface TestStartDialogListener {
        fun onDialogPositiveClick()
    }

    /**
     * Set in onAttach from the target fragment, so the dialog must be shown with a target
     * fragment.
     */
    internal lateinit var listener: TestStartDialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
// Verify that the target fragment implements the callback interface
        try {
// Use the target fragment as the listener so events can be sent to it
            listener = targetFragment as TestStartDialogListener
        } catch (e: ClassCastException) {
// The target fragment doesn't implement the interface, throw exception
            throw ClassCastException("$context must implement TestStartDialogListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)

            val layoutInflater = requireActivity().layoutInflater
            // No parent is passed because the AlertDialog supplies the container through setView.
            val view = layoutInflater.inflate(R.layout.testdialog, null, false)

            val btnConfirm = view.findViewById<Button>(R.id.btn_dialog_confirm)
            val btnCancel = view.findViewById<Button>(R.id.btn_dialog_cancel)
            // Confirm notifies the listener before closing; cancel closes without notifying it.
            btnConfirm.setOnClickListener {
                listener.onDialogPositiveClick()
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }

            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null!")
    }
}
