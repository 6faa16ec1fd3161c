package factory

import app.dispatch2.MixedActionHandler
import selnevia.instagram.video.downloader.photo.main.MainActivity
import viewmodel.MainViewModel

/**
 * The home screen's view model, made on first use: kind 16 of [MixedActionHandler] gets it from
 * the activity's view model store. Typed here so that `lazy` knows what it holds.
 */
class ViewModelInitializer(private val activity: MainActivity, private val kind: Int) : () -> MainViewModel {
    override fun invoke(): MainViewModel = MixedActionHandler(activity, kind).invoke() as MainViewModel
}
