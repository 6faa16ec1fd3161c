/*
 * Makes Observable.setChanged public, so code outside a subclass can mark a change before
 * notifying observers.
 */
package app.observe

import java.util.Observable

class StoryObservable : Observable() {
    
    @Synchronized public override fun setChanged() {
        super.setChanged()
    }
}
