/*
 * Holds one school's record for Gson mapping, each property bound to the JSON key given in its
 * SerializedName annotation; every field except id is a nullable String defaulting to null, so a
 * record can be built with only the fields at hand.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class School(@SerializedName("id")         var id:Int= 3,
                  @SerializedName("udise")      var udise:String?=null,
                  @SerializedName("name")       var name:String?=null,
                  @SerializedName("cluster")    var cluster:String?=null,
                  @SerializedName("bit")        var bit:String?=null,
                  @SerializedName("block")      var block:String?=null,
                  @SerializedName("district")   var district:String?=null,
                  @SerializedName("hm1")        var hm1:String?=null,
                  @SerializedName("hm2")        var hm2:String?=null,
                  @SerializedName("org")        var org:String?=null,
                  @SerializedName("motto")      var motto:String?=null,
                  @SerializedName("address")    var address:String?=null)
