// A stand-in for the ctetin ExpandableTextView library's state type, written for this project.
package com.ctetin.expandabletextviewlibrary.app

enum class StatusType { STATUS_EXPAND, STATUS_CONTRACT }
