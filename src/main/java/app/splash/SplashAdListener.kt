package app.splash

/**
 * The listener handed to the Mintegral splash handler's load and show setters (through
 * FeedbackCallback.setLoadListener / setShowListener).
 */
interface SplashAdListener
