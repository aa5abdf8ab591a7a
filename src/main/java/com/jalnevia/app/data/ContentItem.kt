/*
 * Holds one content entry's section, like and favorite state and counts. Equality is by value over
 * its own five fields plus the contentId, contentName and coverUrl it inherits from ContentBase.
 * hashCode is built from the same eight fields, so items that are equal always hash alike.
 */
package com.jalnevia.app.data

class ContentItem(
    var sectionId: String?,
    var likeState: Int?,
    var favoriteState: Int?,
    var favoriteCount: Int?,
    var likeCount: Int?
): ContentBase() {
    /**
     * Two nulls compare equal. Fields are checked in order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentItem) {
            return false
        }

        if (this.contentId != other.contentId) {
            return false
        }


        if (this.contentName != other.contentName) {
            return false
        }

        if (this.coverUrl != other.coverUrl) {
            return false
        }



        if (this.sectionId != other.sectionId) {
            return false
        }

        if (this.likeState != other.likeState) {
            return false
        }

        if (this.favoriteState != other.favoriteState) {
            return false
        }

        if (this.favoriteCount != other.favoriteCount) {
            return false
        }

        if (this.likeCount != other.likeCount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold where null counts as 0. For example, if only likeState = 1
        // is set, the result steps 1, 31, 961, 29791. Reassigning any var field changes the hash.
        var result = sectionId?.hashCode() ?: 0

        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentName?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)

        result = 31 * result + (likeState ?: 0)
        result = 31 * result + (favoriteState ?: 0)
        result = 31 * result + (favoriteCount ?: 0)
        result = 31 * result + (likeCount ?: 0)
        return result
    }
}
