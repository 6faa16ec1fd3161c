/*
 * Each setter writes straight to one property and each getter reads one back, with no checks, so
 * calls may come in any order and a later call overwrites an earlier one. Only a few do more: node
 * lists are held as an ArrayList, a missing node list reads as an empty list, and star counts are
 * stored as Long.
 */
package app.ins.parser

import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import org.json.JSONObject
import parser.InsPostJsonParser

// The parsers fill InsUserProfile and the post models through Java-style accessors; these map them onto its properties.

internal fun InsUserProfile.setProfilePicUrl(value: String?) {
    profilePicUrl = value
}

internal fun InsUserProfile.getProfilePicUrl(): String? = profilePicUrl

internal fun InsUserProfile.setUserName(value: String?) {
    userName = value
}

internal fun InsUserProfile.setFullName(value: String?) {
    fullName = value
}

internal fun InsUserProfile.setOwnerId(value: String?) {
    ownerId = value
}

internal fun InsUserProfile.getOwnerId(): String? = ownerId

internal fun InsUserProfile.setPrivate(value: Boolean?) {
    isPrivate = value
}

internal fun InsPostBasicInfo.setDisplayUrl(value: String?) {
    displayUrl = value
}

internal fun InsPostBasicInfo.setCaption(value: String?) {
    caption = value
}

internal fun InsPostDataNode.setDisplayUrl(value: String?) {
    displayUrl = value
}

internal fun InsPostDataNode.setMediaUrl(value: String?) {
    mediaUrl = value
}

internal fun InsPostDataNode.setItemId(value: String?) {
    itemId = value
}

internal fun InsPostDataNode.setVideo(value: Boolean) {
    isVideo = value
}

internal fun InsPostData.setNodes(value: List<InsPostDataNode>?) {
    // A list that is already an ArrayList is stored as is, so later changes to it show in the
    // post; any other list is copied into a new ArrayList; null stays null.
    nodes = value?.let { it as? ArrayList<InsPostDataNode> ?: ArrayList(it) }
}

/**
 * When nodes is null this returns a fresh empty list that is not stored, so adding to it does not
 * change the post.
 */
internal fun InsPostData.getNodes(): ArrayList<InsPostDataNode> = nodes ?: ArrayList()

internal fun InsPostData.setUseTwoSpace(value: Boolean) {
    isUseTwoSpace = value
}

internal fun InsPostData.setParseClient(value: String) {
    parseClient = value
}

/** The parsers call the post parser as a function of one media JSON object. */
internal operator fun InsPostJsonParser.invoke(item: JSONObject): InsPostData? = parseInstagramPost(item)

internal fun InsPostDataNode.setOwner(value: InsUserProfile?) {
    owner = value
}

internal fun InsPostBasicInfo.setTakenAtTimestampInSeconds(value: Long) {
    takenAtTimestampInSeconds = value
}

internal fun InsPostBasicInfo.setStarCount(value: Number) {
    // Any Number is narrowed with toLong, so a Double such as 4.7 is stored as 4.
    starCount = value.toLong()
}

internal fun InsPostData.setBasicInfo(value: InsPostBasicInfo?) {
    basicInfo = value
}

internal fun InsPostData.setUserProfile(value: InsUserProfile?) {
    userProfile = value
}
