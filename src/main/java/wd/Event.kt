package wd

import androidx.fragment.app.Fragment

/**
 * Base of the in-app web page fragment: a plain Fragment that keeps the [kind] of page it shows
 * (WebPageFragment passes 7).
 */
open class Event(val kind: Int) : Fragment()
