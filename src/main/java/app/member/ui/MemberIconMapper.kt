/*
 * Function object mapping a member row to its icon resource, bean.icon.
 */
package app.member.ui

import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

object MemberIconMapper : (MemberDataBean) -> Int {

    override fun invoke(bean: MemberDataBean): Int {
        return bean.icon
    }
}
