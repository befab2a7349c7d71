/*
 * Loads the item list of a user page from the getPage API and pages through it. getData requests
 * the first page. Each successful response stores the server's next cursor in nextPageData, posts
 * that page's items to listData and forwards trace events to MixerBoxUtils. loadMore builds its
 * request from the stored cursor, so it only sends a request once a response has supplied one.
 * Failures that carry a throwable are recorded in Crashlytics and posted to errorThrowable.
 */
package lanmevia.mb32.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import lanmevia.mb32.utils.MixerBoxUtils
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.JsonMapper
import unnamed.MixerBoxApi
import unnamed.RequestCallbackBase

class DJPageListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each response posts a new list, so the value holds only the latest page's items, not every
     * page loaded so far.
     */
    val listData = MutableLiveData<List<JSONObject>>()
    val errorThrowable = MutableLiveData<Throwable>()
    /**
     * Cursor for the following page, taken from the last response's next object; it is null before
     * the first load and after the last page.
     */
    var nextPageData: NextPageDataModel? = null

    fun getData(djId: String) {
        // Requests the first page by appending page=User and the given userId to the getPage URL.
        MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("getPage", null) + "&page=User&userId=" + djId, object : RequestCallbackBase(getApplication()) {
            override fun failure(error: String?, response: Response?, throwable: Throwable?) {
                super.failure(error, response, throwable)
                // A failure without a throwable updates neither Crashlytics nor errorThrowable.
                if (throwable != null) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    errorThrowable.postValue(throwable)
                }
            }

            override fun success(content: String?, response: Response?, request: Request) {
                super.success(content, response, request)
                if (response != null && content != null) {
                    try {
                        val jObject = JSONObject(content)
                        // getJSONObject throws when the response lacks getPage, and the catch
                        // below then drops the response without posting data or an error.
                        val data = jObject.getJSONObject("getPage")
                        // The cursor is replaced before the items are posted, so a loadMore
                        // triggered by the new items already sees the next page's arguments.
                        parseNextPageData(data.optJSONObject("next"))
                        addData(listData, data.optJSONArray("items"))
                        sendTrace(jObject.optJSONObject("trace"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    fun loadMore() {
        if (nextPageData == null) {
            // setValue must run on the main thread, so this branch requires loadMore to be called
            // from it.
            errorThrowable.value = null
        }
        if (nextPageData != null) {
            val api = nextPageData!!.api
            val page = nextPageData!!.args.page
            val skip = nextPageData!!.args.skip
            val userId = nextPageData!!.args.userId


            // Example: page User, skip 20 and userId u1 give the buildUrl result followed by
            // &page=User&skip=20&userId=u1.
            val url = MixerBoxApi.buildUrl(api, null)
                .plus("&page=")
                .plus(page)
                .plus("&skip=")
                .plus(skip)
                .plus("&userId=")
                .plus(userId)
            MixerBoxApi.getIgnoringResult(url, object : RequestCallbackBase(getApplication()) {
                override fun failure(error: String?, response: Response?, throwable: Throwable?) {
                    super.failure(error, response, throwable)
                    if (throwable != null) {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        errorThrowable.postValue(throwable)
                    }
                }

                override fun success(content: String?, response: Response?, request: Request?) {
                    super.success(content, response, request)
                    if (response != null && content != null) {
                        // Unlike getData, which catches only JSONException, this block swallows
                        // every exception without logging it or posting an error.
                        try {
                            val jObject = JSONObject(content)
                            val data = jObject.getJSONObject("getPage")
                            parseNextPageData(data.optJSONObject("next"))
                            addData(listData, data.optJSONArray("items"))
                            sendTrace(jObject.optJSONObject("trace"))
                        } catch (e: Exception) {
                        }
                    }
                }
            })

        }
    }

    /**
     * A response without "next" clears the cursor, so no further page is requested.
     */
    private fun parseNextPageData(data: JSONObject?) {
        if (data != null) {
            // Converts the JSON to a string so that Gson can map it onto NextPageDataModel.
            nextPageData = JsonMapper.getGson().fromJson(data.toString(), NextPageDataModel::class.java)
        } else {
            nextPageData = null
        }
    }

    private fun addData(data: MutableLiveData<List<JSONObject>>, items: JSONArray?) {
        items?.let {
            val list = mutableListOf<JSONObject>()
            for (i in 0 until items.length()) {
                // Every element is cast to JSONObject. An empty array posts an empty list, while a
                // missing array posts nothing and keeps the old value.
                list.add(items.get(i) as JSONObject)
            }
            data.postValue(list)
        }
    }

    private fun sendTrace(trace: JSONObject?) {
        trace?.let {
            // Only the events listed under onReceiveResponse are sent; each entry supplies its id
            // as the event name and an optional arguments object.
            val props = trace.optJSONArray("onReceiveResponse")
            props?.let {
                for (i in 0 until props.length()) {
                    val event = props.optJSONObject(i).optString("id")
                    val arguments = props.optJSONObject(i).optJSONObject("arguments")
                    MixerBoxUtils.sendTraceEvent(getApplication(), event, arguments)
                }

            }
        }
    }
}
