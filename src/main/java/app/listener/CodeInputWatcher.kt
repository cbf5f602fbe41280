/*
 * Moves focus along a row of one-character code fields as the user types, and hides the soft
 * keyboard once the last field gets its character. Each field has its own watcher that holds its
 * position in the shared array.
 */
package app.listener

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity

class CodeInputWatcher(
    val index: Int,
    val editTexts: Array<EditText>,
    val activity: CodeVerifyNNActivity
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val editTexts = this.editTexts
        val index = this.index
        // Only a text length of exactly one does anything, so clearing a field (length zero) or
        // pasting several characters leaves focus where it is.
        if (s != null && s.length == 1 && index < editTexts.lastIndex) {
            editTexts[index + 1].requestFocus()
        } else if (s != null && s.length == 1 && index == editTexts.lastIndex) {
            // Last digit entered: hide the keyboard
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity.binding.edit4.windowToken,
                0
            )
        }
    }
}
