/*
 * Declares an open PagerFragment subclass that adds no members.
 */
package app.common

open class ListHelper : PagerFragment() {

}
