package app.ui.callbacks2

import app.timeline.model.InsUpUser
import personalpage.LoadFactory

/**
 * The users for the personal page opened from a download recommendation: the recommended user
 * shown in the pager, as the page's one tab.
 */
class RecommendedUsersLoader(val user: InsUpUser) : LoadFactory() {

    override fun loadItems(): ArrayList<InsUpUser?> = arrayListOf(user)
}
