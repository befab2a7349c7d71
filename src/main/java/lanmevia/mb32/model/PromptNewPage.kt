/*
 * Holds a prompt page's title, subtitle, button texts, input hint and string list, each mapped to
 * its JSON key through the ConfigKey alias.
 */
package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * Only noButtonText and editTextHint are nullable, so code reading them must handle null as well
 * as empty.
 */
data class PromptNewPage(
    @ConfigKey("title") var title: String = "",
    @ConfigKey("subTitle") var subTitle: String = "",
    @ConfigKey("okButtonText") var okButtonText: String = "",
    @ConfigKey("noButtonText") var noButtonText: String? = "",
    @ConfigKey("editTextHint") var editTextHint: String? = "",
    @ConfigKey("lists") var lists: ArrayList<String> = arrayListOf()
)
