/*
 * Supplies Gson the generic List<String> type for parsing expired product IDs.
 */
package app.purchase2

import com.google.gson.reflect.TypeToken

class ExpiredProductIdListType : TypeToken<List<String>>()
