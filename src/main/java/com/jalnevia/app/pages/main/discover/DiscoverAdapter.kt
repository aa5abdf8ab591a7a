/*
 * Feeds a ViewPager from a list of ContentItem, showing each item in an inflated item_discover
 * layout whose DiscoverControlView receives the item's cover, ids, texts, and like and favorite
 * values. Pages removed by destroyItem go into a pool that instantiateItem draws from first, so
 * inflation happens only when the pool is empty. Each page's ViewHolder is stored in its view's
 * tag, so a pooled view can be filled again without another lookup. Clicks on like, share, list
 * and favor are forwarded to the PlayMenuCallback with the page position.
 */
package com.jalnevia.app.pages.main.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.jalnevia.app.R
import com.jalnevia.app.data.ContentItem

class DiscoverAdapter(
    var mVideoBeans: List<ContentItem>?, var callBack: PlayMenuCallback
) : PagerAdapter() {

    /**
     * Holds views detached in destroyItem; instantiateItem reuses them oldest first.
     */
    private val mViewPool = arrayListOf<View>()

    override fun getCount(): Int {
        // A null list shows no pages.
        return mVideoBeans?.size ?: 0
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // The page key is the view itself, as returned by instantiateItem.
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        var convertView: View? = null
        // Removing the taken view from the pool keeps it from being handed out twice.
        if (mViewPool.size > 0) {
            convertView = mViewPool[0]
            mViewPool.removeAt(0)
        }
        val viewHolder = if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_discover, container, false)
            ViewHolder(convertView)
        } else {
            convertView.tag as ViewHolder
        }
        viewHolder.mPosition = position
        // Requires a non-null list; getCount keeps position below its size.
        val item = mVideoBeans!![position]
        viewHolder.mVideoPlayerView.setInitialIndex(position)
        viewHolder.mVideoPlayerView.setCover(item.coverUrl)
        viewHolder.mVideoPlayerView.setSectionId(item.sectionId ?: "")
        viewHolder.mVideoPlayerView.setContentId(item.contentId ?: "")
        viewHolder.mVideoPlayerView.setName(item.contentName ?: "")
        viewHolder.mVideoPlayerView.setDescription(item.description ?: "")
        viewHolder.mVideoPlayerView.setFavorState(item.favoriteState)
        viewHolder.mVideoPlayerView.setFavorCount(item.favoriteCount)
        viewHolder.mVideoPlayerView.setLikeCount(item.likeCount)
        viewHolder.mVideoPlayerView.setLikeState(item.likeState)

        //like
        viewHolder.mVideoPlayerView.setOnLikeClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callBack.onLikeClick(position)
            }
        })

        //share
        viewHolder.mVideoPlayerView.setOnShareClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callBack.onShareClick(position)
            }
        })

        //list
        viewHolder.mVideoPlayerView.setOnListClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Reads mPosition at click time, while like and share use the position captured at
                // setup; both are refreshed on every instantiateItem.
                callBack.onListClick(viewHolder.mPosition)
            }
        })

        //favor
        viewHolder.mVideoPlayerView.setOnFavorClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callBack.onFavorClick(viewHolder.mPosition)
            }
        })
        container.addView(convertView)
        return convertView!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The removed view joins the pool for the next instantiateItem.
        container.removeView(obj as View)
        mViewPool.add(obj)
    }

    class ViewHolder(convertView: View?) {
        lateinit var mVideoPlayerView: DiscoverControlView
        var mPosition: Int = 0

        init {
            // Tagging the view with its holder lets a pooled view skip findViewById.
            mVideoPlayerView = convertView!!.findViewById(R.id.videoView)!!
            convertView.tag = this
        }
    }

    interface PlayMenuCallback {
        fun playStateChange(status: Int)
        fun onLikeClick(position: Int)
        fun onShareClick(position: Int)
        fun onListClick(position: Int)
        fun onFavorClick(position: Int)
        fun onClickCollect()
    }
}
