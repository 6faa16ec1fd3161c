package app.reward

/** The state of a reward button: idle, an ad loading, an ad shown (rewarded or interstitial), failed, given away. */
enum class RewardState {
    IDEA,
    LOADING,
    LOAD_FAIL,
    SUCCESS_REWARD,
    SUCCESS_INT,
    GIVE_AWAY,
}
