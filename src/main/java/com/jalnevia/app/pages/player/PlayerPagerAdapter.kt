/*
 * Supplies ViewPager pages, one per section in mVideoBeans, each built from an item_video_player
 * layout that holds a PlayerControlView. Views removed by destroyItem go into a pool, and
 * instantiateItem reuses the oldest pooled view before inflating a new one. A reused view's
 * ViewHolder is found again through the view's tag. Each bound view is filled from the section at
 * its position, and its buttons report to PlayMenuCallback with that position.
 */
package com.jalnevia.app.pages.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.utils.config.AppConfig

class PlayerPagerAdapter(
    var mVideoBeans: List<SectionBase>,
    var callBack: PlayMenuCallback
) : PagerAdapter() {

    /**
     * Views detached by destroyItem that wait to be rebound; instantiateItem always takes from the
     * front.
     */
    private val mViewPool = ArrayList<View>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        mViewPool.add(view)
    }

    override fun getCount(): Int {
        return mVideoBeans.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var view: View? = null
        if (mViewPool.size > 0) {
            view = mViewPool[0]
            mViewPool.removeAt(0)
        }
        // A pooled view already carries its ViewHolder in its tag, set by the ViewHolder
        // constructor, so only a fresh inflation creates a holder.
        val viewHolder: ViewHolder = when (view) {
            null -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_video_player, container, false)
                ViewHolder(view)
            }
            else -> {
                view.tag as ViewHolder
            }
        }

        val bean = mVideoBeans[position]
        viewHolder.run {
            mVideoPlayerView.setIndex(position)

            // The page label is 1-based: position 0 fills the format with 1. The format comes from
            // AppConfig.i18n when that is non-null, otherwise from resources.
            mVideoPlayerView.setContentNum(
                String.format(
                    AppConfig.i18n?.player_title_sections
                        ?: container.resources.getString(R.string.player_title_sections),
                    position.plus(1)
                )
            )
            mVideoPlayerView.setContentName(bean.contentName ?: "")
            mVideoPlayerView.setDescription(bean.description ?: "")
            mVideoPlayerView.setCover(bean.coverUrl)
            mVideoPlayerView.setSectionId(bean.sectionId ?: "")
            mVideoPlayerView.setLikeCount(bean.userLikeCount)
            mVideoPlayerView.setFavorCount(bean.favoriteCount)
            mVideoPlayerView.setFavorState(bean.userFavoriteState ?: 0)
            mVideoPlayerView.setLikeState(bean.userLikeState ?: 0)

            mVideoPlayerView.setOnLikeClickListener(
                View.OnClickListener {
                    callBack.onLikeClick(position)
                })
            mVideoPlayerView.setOnShareClickListener(
                View.OnClickListener {
                    callBack.onShareClick(position)
                })
            // Unlike the other listeners, this one reads the holder's mPosition when clicked, and
            // by then it holds the position assigned below.
            mVideoPlayerView.setOnDirClickListener(
                View.OnClickListener {
                    callBack.onListClick(mPosition)
                })
            mVideoPlayerView.setOnBackClickListener(
                View.OnClickListener {
                    callBack.onBackClick()
                })
            mVideoPlayerView.setOnPlayClickListener(
                View.OnClickListener {
                    callBack.onPlayClick()
                })
            mVideoPlayerView.setOnFavorClickListener(
                View.OnClickListener {
                    callBack.onFavorClick(position)
                }
            )
            // initialIndex gets the position this holder showed before rebinding, or 0 for a new
            // holder; only afterwards is mPosition moved to the current position.
            mVideoPlayerView.initialIndex(mPosition)
            mPosition = position

        }
        container.addView(view)
        // view is non-null here, either taken from the pool or inflated above.
        return view!!
    }

    class ViewHolder(itemView: View) {
        var mPosition: Int = 0
        var mVideoPlayerView: PlayerControlView

        init {
            mVideoPlayerView = itemView.findViewById(R.id.videoView)!!
            itemView.tag = this
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // page key.
        return view === o
    }

    interface PlayMenuCallback {
        fun playStateChange(status: Int)
        fun onLikeClick(index: Int)
        fun onFavorClick(index: Int)
        fun onShareClick(index: Int)
        fun onListClick(index: Int)
        fun onBackClick()
        fun onPlayClick()
        fun onClickCollect()
    }


}
