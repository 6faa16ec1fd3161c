package app.ins.parser

import com.synerix.android.ump.ins.data.InsUserProfile

// The parsers fill InsUserProfile through Java-style accessors; these map them onto its properties.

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
