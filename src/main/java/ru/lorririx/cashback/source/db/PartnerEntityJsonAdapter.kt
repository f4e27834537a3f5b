/*
 * Converts JSON objects to and from PartnerEntity with Moshi. Reading walks the object key by key
 * and matches each name against a fixed list. It stores each decoded value in a local and notes
 * which optional keys appeared. Only after the whole object is consumed does it build a
 * PartnerEntity through its no-argument constructor and copy in the values that were actually
 * present. Writing emits every property under the same names, and the type adapters are fetched
 * once from the Moshi instance given to the constructor and reused on every call.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PartnerEntity].
 */
public class PartnerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerEntity>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are keyed
   * by those positions, so adding, removing or reordering a name means renumbering the branches
   * too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "address", 
      "bonusReward", 
      "booking", 
      "categoryId", 
      "categoryName", 
      "currentBonus", 
      "deliveryRootCategory", 
      "description", 
      "id", 
      "image", 
      "juridicalInfo", 
      "liked", 
      "likes", 
      "link", 
      "location", 
      "logo", 
      "online", 
      "phone", 
      "pushRadius", 
      "rating", 
      "secondaryLink", 
      "spendBonusBan", 
      "title")

  /**
   * Each adapter is looked up once here and serves every field of its type; the third argument
   * only names a field for Moshi's lookup error messages.
   */
  private val nullableCashBackAddressEntityAdapter:
      JsonAdapter<CashBackAddressEntity?> = moshi.adapter<CashBackAddressEntity?>(
      CashBackAddressEntity::class.java, emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bonusReward")

  /**
   * javaObjectType selects the boxed Boolean, so booking and liked can carry a JSON null in both
   * directions.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "booking")

  /**
   * Used only for id, where fromJson turns a null result into an error instead of accepting it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by online and spendBonusBan, both of which reject a JSON null in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "online")

  /**
   * 35 is exactly the length of "GeneratedJsonAdapter(PartnerEntity)": 21 characters of prefix, 13
   * of name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PartnerEntity").append(')') }

  override fun fromJson(reader: JsonReader): PartnerEntity {
    // Values are buffered in locals rather than written into an entity, so an error partway
    // through the object throws before any PartnerEntity exists.
    var address: CashBackAddressEntity? = null
    var bonusReward: String? = null
    var booking: Boolean? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var currentBonus: String? = null
    var deliveryRootCategory: String? = null
    var description: String? = null
    var id: String? = null
    var image: String? = null
    var juridicalInfo: String? = null
    var liked: Boolean? = null
    var likes: String? = null
    var link: String? = null
    var location: String? = null
    var logo: String? = null
    var online: Int? = null
    var phone: String? = null
    var pushRadius: String? = null
    var rating: String? = null
    var secondaryLink: String? = null
    var spendBonusBan: Int? = null
    var title: String? = null
    // One flag per nullable property. It becomes 1 whenever the key appears, even with a JSON
    // null, so an explicit null overwrites the entity's own default while an absent key leaves
    // that default untouched. id, online and spendBonusBan need no flag because a value read for
    // them can never be null.
    var addressSet = 0
    var bonusRewardSet = 0
    var bookingSet = 0
    var categoryIdSet = 0
    var categoryNameSet = 0
    var currentBonusSet = 0
    var deliveryRootCategorySet = 0
    var descriptionSet = 0
    var imageSet = 0
    var juridicalInfoSet = 0
    var likedSet = 0
    var likesSet = 0
    var linkSet = 0
    var locationSet = 0
    var logoSet = 0
    var phoneSet = 0
    var pushRadiusSet = 0
    var ratingSet = 0
    var secondaryLinkSet = 0
    var titleSet = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index, but for an unknown name it
      // returns -1 without consuming it. A key repeated in the input is simply read again, and the
      // last value wins.
      when (reader.selectName(options)) {
        0 -> {
          address = nullableCashBackAddressEntityAdapter.fromJson(reader)
          addressSet = 1
        }
        1 -> {
          bonusReward = nullableStringAdapter.fromJson(reader)
          bonusRewardSet = 1
        }
        2 -> {
          booking = nullableBooleanAdapter.fromJson(reader)
          bookingSet = 1
        }
        3 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          categoryIdSet = 1
        }
        4 -> {
          categoryName = nullableStringAdapter.fromJson(reader)
          categoryNameSet = 1
        }
        5 -> {
          currentBonus = nullableStringAdapter.fromJson(reader)
          currentBonusSet = 1
        }
        6 -> {
          deliveryRootCategory = nullableStringAdapter.fromJson(reader)
          deliveryRootCategorySet = 1
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = 1
        }
        8 -> {
          // A present but null id fails with a JsonDataException naming the field and the reader's
          // path, rather than keeping the default.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        9 -> {
          image = nullableStringAdapter.fromJson(reader)
          imageSet = 1
        }
        10 -> {
          juridicalInfo = nullableStringAdapter.fromJson(reader)
          juridicalInfoSet = 1
        }
        11 -> {
          liked = nullableBooleanAdapter.fromJson(reader)
          likedSet = 1
        }
        12 -> {
          likes = nullableStringAdapter.fromJson(reader)
          likesSet = 1
        }
        13 -> {
          link = nullableStringAdapter.fromJson(reader)
          linkSet = 1
        }
        14 -> {
          location = nullableStringAdapter.fromJson(reader)
          locationSet = 1
        }
        15 -> {
          logo = nullableStringAdapter.fromJson(reader)
          logoSet = 1
        }
        16 -> {
          // Same rule as id: a null value is an error, while an absent key is allowed.
          online = intAdapter.fromJson(reader)
          if (online == null) {
            throw Util.unexpectedNull("online", "online", reader)
          }
        }
        17 -> {
          phone = nullableStringAdapter.fromJson(reader)
          phoneSet = 1
        }
        18 -> {
          pushRadius = nullableStringAdapter.fromJson(reader)
          pushRadiusSet = 1
        }
        19 -> {
          rating = nullableStringAdapter.fromJson(reader)
          ratingSet = 1
        }
        20 -> {
          secondaryLink = nullableStringAdapter.fromJson(reader)
          secondaryLinkSet = 1
        }
        21 -> {
          spendBonusBan = intAdapter.fromJson(reader)
          if (spendBonusBan == null) {
            throw Util.unexpectedNull("spendBonusBan", "spendBonusBan", reader)
          }
        }
        22 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader ends up after this object, for example at the next
    // element of an enclosing array.
    reader.endObject()
    // Example: {"id":"7","title":null,"extra":1} yields id "7" and title null, because titleSet is
    // 1. The extra key is ignored, and every other property, online and spendBonusBan included,
    // keeps whatever PartnerEntity's constructor gave it.
    return PartnerEntity().apply {
      if (addressSet != 0) {
        this.address = address
      }
      if (bonusRewardSet != 0) {
        this.bonusReward = bonusReward
      }
      if (bookingSet != 0) {
        this.booking = booking
      }
      if (categoryIdSet != 0) {
        this.categoryId = categoryId
      }
      if (categoryNameSet != 0) {
        this.categoryName = categoryName
      }
      if (currentBonusSet != 0) {
        this.currentBonus = currentBonus
      }
      if (deliveryRootCategorySet != 0) {
        this.deliveryRootCategory = deliveryRootCategory
      }
      if (descriptionSet != 0) {
        this.description = description
      }
      // A null here can only mean the key was absent, since a present null already threw, so the
      // entity keeps its own id; online and spendBonusBan below follow the same rule.
      this.id = id ?: this.id
      if (imageSet != 0) {
        this.image = image
      }
      if (juridicalInfoSet != 0) {
        this.juridicalInfo = juridicalInfo
      }
      if (likedSet != 0) {
        this.liked = liked
      }
      if (likesSet != 0) {
        this.likes = likes
      }
      if (linkSet != 0) {
        this.link = link
      }
      if (locationSet != 0) {
        this.location = location
      }
      if (logoSet != 0) {
        this.logo = logo
      }
      this.online = online ?: this.online
      if (phoneSet != 0) {
        this.phone = phone
      }
      if (pushRadiusSet != 0) {
        this.pushRadius = pushRadius
      }
      if (ratingSet != 0) {
        this.rating = rating
      }
      if (secondaryLinkSet != 0) {
        this.secondaryLink = secondaryLink
      }
      this.spendBonusBan = spendBonusBan ?: this.spendBonusBan
      if (titleSet != 0) {
        this.title = title
      }
    }
  }

  /**
   * A null entity throws instead of writing JSON null. Null properties are passed to the nullable
   * adapters, and whether a null pair appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: PartnerEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableCashBackAddressEntityAdapter.toJson(writer, value_.address)
    writer.name("bonusReward")
    nullableStringAdapter.toJson(writer, value_.bonusReward)
    writer.name("booking")
    nullableBooleanAdapter.toJson(writer, value_.booking)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("categoryName")
    nullableStringAdapter.toJson(writer, value_.categoryName)
    writer.name("currentBonus")
    nullableStringAdapter.toJson(writer, value_.currentBonus)
    writer.name("deliveryRootCategory")
    nullableStringAdapter.toJson(writer, value_.deliveryRootCategory)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("juridicalInfo")
    nullableStringAdapter.toJson(writer, value_.juridicalInfo)
    writer.name("liked")
    nullableBooleanAdapter.toJson(writer, value_.liked)
    writer.name("likes")
    nullableStringAdapter.toJson(writer, value_.likes)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("online")
    intAdapter.toJson(writer, value_.online)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("pushRadius")
    nullableStringAdapter.toJson(writer, value_.pushRadius)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value_.rating)
    writer.name("secondaryLink")
    nullableStringAdapter.toJson(writer, value_.secondaryLink)
    writer.name("spendBonusBan")
    intAdapter.toJson(writer, value_.spendBonusBan)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
