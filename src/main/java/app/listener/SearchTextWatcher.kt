/*
 * Filters a company list as the user types in a search field, for the company list activity (type
 * 0), the search list activity (type 1) or the company list fragment (any other type). Each branch
 * reads the text from the target's binding rather than from s, then trims and lower-cases it. It
 * then submits either the full list or the matching companies to the target's adapter.
 */
package app.listener

import android.text.Editable
import android.text.TextWatcher
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment
import java.util.ArrayList
import java.util.Locale

class SearchTextWatcher(private val target: Any, private val type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Filters the company list by the lower-cased, trimmed search text
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                if (s != null) {
                    val activity = target as CompanyListNNActivity
                    val query = activity.binding.editSearch.text.toString()
                        .trim().lowercase(Locale.ROOT)
                    // An empty query, including one of only spaces, restores the full company
                    // list; if the adapter is null, the safe call skips the update.
                    if (query.length == 0) {
                        activity.adapter?.submitList(activity.companyList)
                    } else {
                        val list = ArrayList<ExpressCompany>()
                        for (company in activity.companyList) {
                            // Both sides are lower-cased, so the match ignores case: a query of "
                            // POST " becomes "post" and matches a company named "Alpha Post".
                            if (company.company.lowercase(Locale.ROOT).contains(query, false)) {
                                list.add(company)
                            }
                        }
                        // When nothing matches, no list is submitted and the adapter keeps showing
                        // its previous list.
                        if (!list.isEmpty()) {
                            activity.adapter?.submitList(list)
                        }
                    }
                }
            }

            // Unlike the other branches, this one runs even when s is null, since it reads the
            // text from the binding.
            1 -> {
                val activity = target as SearchListNNActivity
                val query = activity.binding.editSearch.text.toString()
                    .trim().lowercase(Locale.ROOT)
                if (query.length == 0) {
                    activity.adapter?.submitList(activity.companyList)
                } else {
                    val list = ArrayList<ExpressCompany>()
                    for (company in activity.companyList) {
                        if (company.company.lowercase(Locale.ROOT).contains(query, false)) {
                            list.add(company)
                        }
                    }
                    if (!list.isEmpty()) {
                        activity.adapter?.submitList(list)
                    }
                }
            }

            else -> {
                if (s != null) {
                    val fragment = target as ComPanyListNNFragment
                    // The fragment's binding must be non-null whenever the text changes, or the !!
                    // throws.
                    val query = fragment.binding!!.editSearch.text.toString()
                        .trim().lowercase(Locale.ROOT)
                    if (query.length == 0) {
                        fragment.adapter?.submitList(fragment.companyList)
                    } else {
                        val list = ArrayList<ExpressCompany>()
                        for (company in fragment.companyList) {
                            if (company.company.lowercase(Locale.ROOT).contains(query, false)) {
                                list.add(company)
                            }
                        }
                        if (!list.isEmpty()) {
                            fragment.adapter?.submitList(list)
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
