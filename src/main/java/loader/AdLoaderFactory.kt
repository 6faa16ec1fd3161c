package loader

/** Makes the ad loaders that the pre-cache manager and the ad providers load ads with. */
class AdLoaderFactory
