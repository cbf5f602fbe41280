/*
 * Routes a view click by its type code: types 0, 1 and 3 close their activity, types 2 and 4 empty
 * the search field of the company list activity or fragment, and any other value closes the
 * feedback activity.
 */
package app.listener

import android.view.View
import com.solvitec.nnkdsc.ui.activity.AboutWeNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.FeedBackNNActivity
import com.solvitec.nnkdsc.ui.activity.HtmlActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment

/**
 * The target must be of the class its type expects, or the cast throws ClassCastException when the
 * click arrives.
 */
class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as AboutWeNNActivity).finish()
            1 -> (target as CompanyDetailNNActivity).finish()
            // Clears the search box
            2 -> (target as CompanyListNNActivity).binding.editSearch.setText("")
            3 -> (target as HtmlActivity).finish()
            // The fragment's binding must be non-null when the click arrives, or the !!
            // throws.
            4 -> (target as ComPanyListNNFragment).binding!!.editSearch.setText("")
            else -> (target as FeedBackNNActivity).finish()
        }
    }
}
