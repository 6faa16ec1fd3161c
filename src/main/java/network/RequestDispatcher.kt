package network

/** Runs the purchase backend's requests for AuthClient (App passes one of its merged dispatchers). */
interface RequestDispatcher
