/*
 * Serves as one reusable single-argument function whose branch is fixed by the type code given at
 * construction. Each call casts the argument to the class its branch expects, so a wrong argument
 * type fails at once. Branches 4, 11, 12 and 16 return a value read from the argument, and branch
 * 13 persists a Config. Branches 21 to 24 hand a ChatMessage to IMChatManager, and every other
 * path returns Unit.
 */
package app.ui.gift

import android.widget.EditText
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.Video
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.utils.MMKVUtils

/**
 * Shared single-argument callback; [type] selects the behaviour.
 */
class ActionCallback(private val type:Int) : (Any?) -> Any{
    override fun invoke(p1: Any?): Any {
        when(type){
            0->{
                // A nullable cast. Null passes and any non-String value throws; nothing else
                // happens.
                p1 as String?
            }
            1->{
                p1 as Config?
            }
            2->{
                // Non-nullable cast, so unlike branch 0 a null argument throws here.
                p1 as String
            }
            3->{
                p1 as Int
            }
            4->{
                return (p1 as UserInfo).label
            }
            5->{
                (p1 as Video?)
            }
            6->{
                (p1 as String?)
            }
            7->{
                (p1 as String)
            }
            8->{
                (p1 as String)
            }
            9->{
                (p1 as Int)
            }
            10->{
                p1 as Int
            }
            11->{
                // Reads the field's current text as a plain String snapshot, so later edits do not
                // change the returned value.
                return (p1 as EditText).text.toString()
            }
            12->{
                return (p1 as EditText).text.toString()
            }
            13->{
                (p1 as Config?)?.let {
                    // Reached only for a non-null Config, which is stored in MMKV under the key
                    // profileOptions. A null argument skips storage and still yields Unit.
                    MMKVUtils.mmkv?.encode("profileOptions", it)!!
                }
            }
            14->{
                p1 as Int
            }
            15->{
                p1 as String?
            }
            16->{
                return p1 as String
            }
            17->{
                p1 as String?
            }

            18->{
                p1 as String?
            }

            19->{
                p1 as String?
            }

            20->{
                p1 as String?
            }
            21->{
                p1 as ChatMessage
                // Branches 21 to 24 are identical. The ChatMessage is passed to
                // IMChatManager.dispatchMessage, and the call then ends with Unit at the bottom.
                IMChatManager.dispatchMessage(p1)
                p1.content.toString()
            }

            22->{
                p1 as ChatMessage
                IMChatManager.dispatchMessage(p1)
                p1.content.toString()
            }
            23->{
                p1 as ChatMessage
                IMChatManager.dispatchMessage(p1)
                p1.content.toString()
            }
            24->{
                p1 as ChatMessage
                IMChatManager.dispatchMessage(p1)
                p1.content.toString()
            }
            25->{
                p1 as ChatMessage
            }
            else->{
                p1 as String
            }
        }
        // Reached by every branch without its own return, including the else case, which only
        // checks for a non-null String.
        return Unit
    }
}
