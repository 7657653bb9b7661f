/*
 * Receives results of profile requests for the profile screen and applies them to the activity's
 * bound views and fields. With action 0 it takes a UserInfo and fills the whole page: avatar or
 * video pager, age and gender badge, relative last-online text, signature, voice sign, videos,
 * gift wall, programs, tag chips and verification labels, then stores the follow state. Any other
 * code takes the Boolean result of an unfollow or follow request, toasts it, updates isFollowed
 * and the follow button, and posts FollowListRefresh on the default EventBus.
 * UserInfoClickListener later reads the nickname and follow state stored here.
 */
package app.ui.listener

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexboxLayout
import com.im.happyandroid.adapter.VideoThumbPagerAdapter
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.im.event.FollowListRefresh
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.ui.user.VideoPageChangeCallback
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.ToastUtil
import java.sql.Timestamp
import java.text.SimpleDateFormat
import om.im.happayandroid.AppResources
import org.greenrobot.eventbus.EventBus

// action 0 binds the loaded profile, 1 handles the unfollow result, anything else the follow result
class UserInfoLoadHandler(private val activity: NewUserInfoActivity, private val action: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        var text: String
        val currentActivity = activity
        when (action) {
            0 -> {
                // p may be null, since the cast is to a nullable type; a null profile skips the
                // whole page fill.
                val userInfo = p as UserInfo?
                currentActivity.hideLoading()
                // The loading indicator is hidden before this check, so a null profile leaves the
                // page unfilled but not stuck loading.
                if (userInfo != null) {
                    // A null or empty list counts as having no videos.
                    if (userInfo.videos.isNullOrEmpty()) {
                        // With no videos the round avatar image takes the place of the pager.
                        currentActivity.binding.ivAvatar.visibility = View.VISIBLE
                        currentActivity.binding.videoPager.visibility = View.GONE
                        val imgAvatar = currentActivity.binding.ivAvatar
                        GlideHelper.loadRoundImage(imgAvatar, userInfo.avatar)
                    } else {
                        currentActivity.binding.ivAvatar.visibility = View.GONE
                        currentActivity.binding.videoPager.visibility = View.VISIBLE
                        val videos = userInfo.videos as MutableList<Video>
                        // Tapping a thumbnail goes through VideoItemHandler with code 1, which
                        // plays that video.
                        currentActivity.videoThumbPagerAdapter = VideoThumbPagerAdapter(videos, VideoItemHandler(currentActivity, 1))
                        currentActivity.binding.videoPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                        currentActivity.binding.videoPager.setAdapter(currentActivity.videoThumbPagerAdapter)
                        currentActivity.binding.videoPager.registerOnPageChangeCallback(VideoPageChangeCallback(currentActivity))
                    }
                    // cachedText keeps the nickname for the chat screen that UserInfoClickListener
                    // opens.
                    currentActivity.cachedText = userInfo.nickname
                    currentActivity.binding.tvNickname.text = userInfo.nickname
                    val tvAge = currentActivity.binding.tvAge
                    // birthday is read as epoch seconds and 0 means unknown; age is whole days
                    // divided by 365, so a birthday 10,950 days ago gives 30.
                    if (userInfo.birthday != 0L) {
                        val m = (System.currentTimeMillis() / 1000 - userInfo.birthday) / 86400
                        tvAge.text = (m / 365).toString()
                    } else {
                        tvAge.setText(AppResources.string.unknown)
                    }
                    // Gender 2 and 1 each set a badge icon and background; any other value leaves
                    // the age view's existing drawables as they are.
                    if (userInfo.gender == 2) {
                        tvAge.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.women_bq, 0, 0, 0)
                        tvAge.setBackgroundResource(AppResources.drawable.view_woman_bg)
                    } else if (userInfo.gender == 1) {
                        tvAge.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.female, 0, 0, 0)
                        tvAge.setBackgroundResource(AppResources.drawable.view_man_bg)
                    }
                    // lastOnlineTime is multiplied by 1000 first; for example 1,700,000 becomes
                    // 1,700,000,000, which has 10 digits and so gets three zeros appended below.
                    var lastOnline = (userInfo.lastOnlineTime * 1000).toString()
                    // A value with 10 to 12 digits is taken as seconds and padded to milliseconds
                    if (lastOnline.toLong() / 1000000000000L < 1 && lastOnline.toLong() / 1000000000 >= 1) {
                        lastOnline = lastOnline + "000"
                    }
                    val timestamp = Timestamp(lastOnline.toLong())
                    val currentTimestamp = Timestamp(System.currentTimeMillis())
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    // Differences are truncated by integer division: 50 hours gives 2 days and the
                    // days label, 90 minutes gives 0 days and 1 hour, and any difference of 3 or
                    // more days shows a fixed three-days label.
                    var daysDifference = (currentTimestamp.time - timestamp.time) / 86400000
                    var timePassed = ""
                    if (daysDifference < 3) {
                        if (daysDifference <= 2 && daysDifference >= 1) {
                            // The text is the day count followed by the days-ago suffix, for
                            // example 2天前.
                            timePassed = daysDifference.toString() + "天前"
                        } else {
                            // This branch is reached for 0 days or a negative difference; a
                            // last-online time in the future yields negative hours and minutes and
                            // ends at the just-now label.
                            val hoursDifference = (currentTimestamp.time - timestamp.time) / 3600000
                            if (hoursDifference >= 1) {
                                timePassed = hoursDifference.toString() + "小时前"
                            } else {
                                val minutesDifference = (currentTimestamp.time - timestamp.time) / 60000
                                timePassed = if (minutesDifference >= 1) {
                                    minutesDifference.toString() + "分钟前"
                                } else {
                                    "刚刚"
                                }
                            }
                        }
                    } else {
                        timePassed = "3天前"
                    }
                    val s = currentActivity.binding.tvOnlineStatus
                    // Without a city, the line uses the experience value as the minutes count in
                    // place of the computed relative time; both forms end with the follower count
                    // and the fans string.
                    s.text = if (userInfo.city.isNullOrBlank()) (userInfo.experience.toString() + "分钟前在线" + " · " + userInfo.followerCount + "" + activity.resources.getText(AppResources.string.fans)) else (userInfo.city + " · " + timePassed + "在线" + " · " + userInfo.followerCount + "" + activity.resources.getText(AppResources.string.fans))
                    // A blank signature leaves the signature view untouched.
                    if (!userInfo.signature.isNullOrBlank()) {
                        currentActivity.binding.tvSignature.text = userInfo.signature
                        currentActivity.binding.tvSignature.visibility = View.VISIBLE
                    }
                    // The voice sign view becomes INVISIBLE, so it keeps its space, when there is
                    // no voice sign or its URL is empty.
                    if (userInfo.voiceSign == null || userInfo.voiceSign!!.voiceSignUrl.length == 0) {
                        currentActivity.binding.voiceSignView.visibility = View.INVISIBLE
                    } else {
                        currentActivity.binding.voiceSignView.visibility = View.VISIBLE
                        currentActivity.binding.voiceSignView.setData(userInfo.voiceSign!!)
                    }
                    if (userInfo.videos.isNullOrEmpty()) {
                        currentActivity.binding.layoutVideos.visibility = View.GONE
                    } else {
                        currentActivity.binding.layoutVideos.visibility = View.VISIBLE
                        // The first video is flagged selected before the list goes to
                        // videoAdapter; a null adapter skips the list update, but the section
                        // stays visible.
                        userInfo.videos!![0].selected = true
                        val videoAdapter = currentActivity.videoAdapter
                        videoAdapter?.setList(userInfo.videos)
                    }
                    val activesList = userInfo.giftWall.actives
                    val totalCount = userInfo.giftWall.total
                    if (activesList.isNullOrEmpty()) {
                        currentActivity.binding.giftWallHeader.visibility = View.GONE
                        // With no lit gifts, both the header and the content of the gift wall are
                        // hidden.
                        currentActivity.binding.giftWallContent.visibility = View.GONE
                    } else {
                        currentActivity.binding.giftWallHeader.visibility = View.VISIBLE
                        currentActivity.binding.giftWallContent.visibility = View.VISIBLE
                        val giftWallAdapter = currentActivity.giftWallAdapter
                        giftWallAdapter?.setList(activesList)
                        val v = currentActivity.binding.tvGiftWallCount
                        val format2 = activity.getString(AppResources.string.gift_wall_light_count_already)
                        // The count text formats the number of lit gifts and the wall total into
                        // the gift_wall_light_count_already string, for example 3 and 20.
                        v.text = String.format(format2, activesList.size, totalCount)
                    }
                    val userStatus = userInfo.onlineTimeText
                    // A null program list is treated as empty, which hides the title, background,
                    // online-time text and container together.
                    val programs = userInfo.programs ?: emptyList()
                    if (programs.isEmpty()) {
                        currentActivity.binding.programsTitle.visibility = View.GONE
                        currentActivity.binding.programsBackground.visibility = View.GONE
                        currentActivity.binding.tvOnlineTime.visibility = View.GONE
                        currentActivity.binding.programsContainer.visibility = View.GONE
                    } else {
                        currentActivity.binding.programsTitle.visibility = View.VISIBLE
                        currentActivity.binding.programsBackground.visibility = View.VISIBLE
                        currentActivity.binding.tvOnlineTime.visibility = View.VISIBLE
                        currentActivity.binding.programsContainer.visibility = View.VISIBLE
                        // tvOnlineTime shows the server-provided onlineTimeText, not the relative
                        // time computed above.
                        currentActivity.binding.tvOnlineTime.text = userStatus
                        val flexboxLayoutFeatures = activity.findViewById<View>(AppResources.id.flexboxFeatures) as FlexboxLayout
                        // Clearing first keeps chips from earlier binds from piling up when the
                        // profile is bound again.
                        flexboxLayoutFeatures.removeAllViews()
                        for (program in programs) {
                            val featureLayout = LinearLayout(activity)
                            featureLayout.orientation = LinearLayout.HORIZONTAL
                            featureLayout.setBackgroundResource(AppResources.drawable.bg_white_radius)
                            featureLayout.gravity = Gravity.CENTER_VERTICAL
                            // Each chip is 40dp high, converted with the screen density, so it is
                            // 120px at density 3; its margins of 12 are raw pixels.
                            val params = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                (40 * activity.resources.displayMetrics.density).toInt()
                            ).apply {
                                setMargins(0, 0, 12, 12)
                            }
                            featureLayout.layoutParams = params
                            val textTitle = TextView(activity)
                            // Each program chip reads left to right as title, gift icon, then the
                            // quantity, for example " x 5".
                            textTitle.text = program.title
                            textTitle.textSize = 12f
                            textTitle.setTextColor(Color.parseColor("#222222"))
                            textTitle.gravity = Gravity.CENTER_VERTICAL
                            textTitle.setPadding((6 * activity.resources.displayMetrics.density).toInt(), 0, (6 * activity.resources.displayMetrics.density).toInt(), 0)
                            featureLayout.addView(textTitle)
                            val giftIcon = ImageView(activity)
                            val paramsIcon = LinearLayout.LayoutParams(
                                (12 * activity.resources.displayMetrics.density).toInt(),
                                (12 * activity.resources.displayMetrics.density).toInt()
                            )
                            giftIcon.setPadding(0, 0, (1 * activity.resources.displayMetrics.density).toInt(), 0)
                            paramsIcon.gravity = Gravity.CENTER_VERTICAL
                            giftIcon.layoutParams = paramsIcon
                            // Glide fetches the gift icon asynchronously into a 12dp square and
                            // caches both the original and the transformed image on disk.
                            Glide.with(activity).load(program.giftIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftIcon)
                            featureLayout.addView(giftIcon)
                            val giftQuantity = TextView(activity)
                            giftQuantity.text = " x " + program.giftQuantity
                            giftQuantity.textSize = 12f
                            giftQuantity.setTextColor(Color.parseColor("#222222"))
                            giftQuantity.gravity = Gravity.CENTER_VERTICAL
                            giftQuantity.setPadding((0 * activity.resources.displayMetrics.density).toInt(), 0, (6 * activity.resources.displayMetrics.density).toInt(), 0)
                            featureLayout.addView(giftQuantity)
                            flexboxLayoutFeatures.addView(featureLayout)
                        }
                    }
                    // Height, weight, region and occupation are joined with commas and the blanks
                    // are removed; then the tags string is appended and cleaned again, and each
                    // remaining piece becomes one chip.
                    var resultStr = StringBuilder()
                    // A height or weight that is empty or "0" counts as missing; for example,
                    // height 170 and weight 0 give just 170cm.
                    val height = if (userInfo.height.isNotEmpty() && userInfo.height != "0") {
                        userInfo.height + "cm"
                    } else {
                        ""
                    }
                    val weight = if (userInfo.weight.isNotEmpty() && userInfo.weight != "0") {
                        userInfo.weight + "kg"
                    } else {
                        ""
                    }
                    // The middle dot joins height and weight into one piece, for example
                    // 170cm·60kg, so they share a single chip.
                    val combinedWeight = if (height.isNotEmpty() && weight.isNotEmpty()) {
                        height + "·" + weight
                    } else if (height.isEmpty() && weight.isNotEmpty()) {
                        weight
                    } else if (height.isNotEmpty() && weight.isEmpty()) {
                        height
                    } else {
                        ""
                    }
                    if (combinedWeight.isNotEmpty()) {
                        resultStr.append(combinedWeight)
                        resultStr.append(",")
                    }
                    // Province and city are concatenated without a comma, so they form one chip,
                    // or none when both are empty.
                    resultStr.append(userInfo.province + userInfo.city)
                    resultStr.append(",")
                    resultStr.append(userInfo.occupation)
                    resultStr.append(",")
                    // Only whitespace-only pieces are dropped, and the kept pieces are not
                    // trimmed; for example, 170cm,,teacher, cleans to 170cm,teacher.
                    val cleanedString = resultStr.toString().split(",").filter { it.trim().isNotEmpty() }.joinToString(",")
                    resultStr = StringBuilder()
                    resultStr.append(cleanedString)
                    resultStr.append(",")
                    // tags is appended after a comma, so if tags is the text a,b, then
                    // 170cm,teacher,a,b gives four chips.
                    resultStr.append(userInfo.tags)
                    val finalCleanedString = resultStr.toString().split(",").filter { it.trim().isNotEmpty() }.joinToString(",")
                    // An empty result hides the tags container instead of showing an empty row.
                    if (finalCleanedString.isEmpty()) {
                        currentActivity.binding.tagsContainer.visibility = View.GONE
                    } else {
                        currentActivity.binding.tagsContainer.visibility = View.VISIBLE
                        val finalCleanedList = finalCleanedString.split(",")
                        val flexboxLayoutTags = activity.findViewById<FlexboxLayout>(AppResources.id.flexboxTags)
                        flexboxLayoutTags.removeAllViews()
                        for (tag in finalCleanedList) {
                            val layoutTag = TextView(activity)
                            layoutTag.text = tag
                            layoutTag.textSize = 14f
                            layoutTag.gravity = Gravity.CENTER
                            layoutTag.setTextColor(Color.parseColor("#222222"))
                            layoutTag.setBackgroundResource(AppResources.drawable.bg_white_radius)
                            // Padding and height multiply a truncated density, so at density 2.75
                            // the factor is 2, giving a 92px-high chip with 28px side padding; the
                            // margins use DisplayUtils.dp2px instead.
                            layoutTag.setPadding(activity.resources.displayMetrics.density.toInt() * 14, activity.resources.displayMetrics.density.toInt() * 8, activity.resources.displayMetrics.density.toInt() * 14, activity.resources.displayMetrics.density.toInt() * 8)
                            val params2 = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                activity.resources.displayMetrics.density.toInt() * 46
                            ).apply {
                                setMargins(0, 0, DisplayUtils.dp2px(10, activity), DisplayUtils.dp2px(10, activity))
                            }
                            layoutTag.layoutParams = params2
                            flexboxLayoutTags.addView(layoutTag)
                        }
                    }
                    // When verify is present, each of its four flags shows the certified string
                    // only for the value 1; any other value shows the uncertified one.
                    if (userInfo.verify == null) {
                        currentActivity.binding.layoutVerify.visibility = View.GONE
                    } else {
                        currentActivity.binding.layoutVerify.visibility = View.VISIBLE
                        currentActivity.binding.tvAvatarVerify.text = if (userInfo.verify!!.avatar == 1) {
                            activity.getString(AppResources.string.avatar_certification)
                        } else {
                            activity.getString(AppResources.string.avatar_un_certification)
                        }
                        currentActivity.binding.tvMobileVerify.text = if (userInfo.verify!!.mobile == 1) {
                            activity.getString(AppResources.string.mobile_certification)
                        } else {
                            activity.getString(AppResources.string.mobile_un_certification)
                        }
                        currentActivity.binding.tvRealNameVerify.text = if (userInfo.verify!!.identify == 1) {
                            activity.getString(AppResources.string.real_name_certification)
                        } else {
                            activity.getString(AppResources.string.real_name_un_certification)
                        }
                        currentActivity.binding.tvGenderVerify.text = if (userInfo.verify!!.gender == 1) {
                            activity.getString(AppResources.string.gender_certification)
                        } else {
                            activity.getString(AppResources.string.gender_un_certification)
                        }
                    }
                    // Storing isFollowed lets the next follow click in UserInfoClickListener
                    // choose correctly between unfollow and follow.
                    currentActivity.isFollowed = userInfo.isFollowing
                    currentActivity.updateFollowButton(userInfo.isFollowing)
                }
            }
            1 -> {
                // This is the result of an unfollow request: success leaves the user not followed,
                // and failure keeps them followed.
                val followSuccess = p as Boolean
                if (followSuccess) {
                    text = "取消关注成功"
                } else {
                    text = "取消关注失败"
                }
                ToastUtil.showTextToastOnUi(currentActivity, text)
                currentActivity.isFollowed = !followSuccess
                currentActivity.updateFollowButton(currentActivity.isFollowed)
                // The refresh event is posted whether or not the request succeeded, so follow
                // lists reload either way.
                EventBus.getDefault().post(FollowListRefresh())
            }
            else -> {
                // This is the result of a follow request, reached with action 2 from
                // UserInfoClickListener; isFollowed simply mirrors the success flag.
                val followSuccess = p as Boolean
                ToastUtil.showTextToastOnUi(currentActivity, if (followSuccess) "关注成功" else "关注失败")
                currentActivity.isFollowed = followSuccess
                currentActivity.updateFollowButton(followSuccess)
                EventBus.getDefault().post(FollowListRefresh())
            }
        }
    }
}
