package app.ui.listener

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.graph.EndpointPair
import com.google.common.graph.Network
import com.google.common.graph.ValueGraph
import com.google.gson.Gson
import com.im.happyandroid.bean.FaceBean
import com.im.happyandroid.callback.ResultIntCallBack
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.ui.user.AlbumPermissionCallback
import com.im.happyandroid.ui.user.CameraPermissionCallback
import com.im.happyandroid.ui.user.CertificationActivity
import com.tencent.imsdk.v2.V2TIMManager
import chat.callback.TextMessageCallback
import java.util.Objects

/**
 * 调用分发器类，用于处理不同类型的回调
 * @property target 目标对象
 * @property kind 回调类型标识
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    ResultIntCallBack,
    CodepointTransformation,
    InputConnectionCompat.OnCommitContentListener,
    ListenerSet.IterationFinishedEvent<Any?>,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    Consumer<Any?>,
    ReorderingSeiMessageQueue.SeiConsumer,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Function<Any?, Any?>,
    OnItemClickListener{

    /**
     * Target must be a CertificationActivity. Result 1 requests camera permission, 2 requests
     * album permission, and other values do nothing.
     */
    override fun onResult(result: Int) {
        val activity= target as CertificationActivity
        when (result) {
            1 -> PermissionUtil.cameraPermission(activity, CameraPermissionCallback(activity))
            2 -> PermissionUtil.openAlbumPermission(activity, AlbumPermissionCallback(activity))
        }
    }

    /**
     * Kind 9 needs a SubtitleExtractor target, and every other kind needs an
     * ImmutableList.Builder. In both cases the result must be a CuesWithTiming.
     */
    override fun accept(result: Any?) {
        if(kind==9){
            SubtitleExtractor.a(target as SubtitleExtractor,result as CuesWithTiming)
        }else{
            @Suppress("UNCHECKED_CAST")
            (target as ImmutableList.Builder<Any>).h(result as CuesWithTiming)
        }
    }

    /**
     * Kind 19 needs a Network target. Otherwise the target must be a ValueGraph and the argument
     * an EndpointPair. requireNonNull throws NullPointerException when the graph call returns
     * null.
     */
    override fun apply(result: Any?):Any {
        @Suppress("UNCHECKED_CAST")
        return if(kind==19){
            (target as Network<Any?, Any?>).j(result)
        }else{
            result as EndpointPair<*>
            Objects.requireNonNull((target as ValueGraph<Any?, Any?>).h(result.a, result.b))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newChatModel=target as NewChatModel
        // Nothing is sent when checkNotBlocked returns false.
        if (!newChatModel.checkNotBlocked()) {
            return
        }
        // position indexes faceAdapter.a directly, so a position outside its range throws.
        val face = (newChatModel.faceAdapter.data[position] as FaceBean).faceName
        val receiverId = newChatModel.receiverId
        val activity = newChatModel.activity
        val loginUser = V2TIMManager.getInstance().loginUser
        // 表情消息体：点击位置与表情名称
        val content = Gson().toJson(SendMessage(null, position, face))
        // The face is sent as a TIMFaceElem message whose content is the JSON built above.
        TIMInterface.sendMessage(activity, receiverId, "TIMFaceElem", content,
            callback = TextMessageCallback(receiverId, loginUser, face, 1))
    }

    override fun consume(l: Long, parsableByteArray: ParsableByteArray) {
        SeiReader.a(target as SeiReader,l, parsableByteArray)
    }

    override fun create(i: Int, trackGroup: TrackGroup, iArr: IntArray): List<*> {
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters,i,trackGroup,iArr)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
    override fun transform(codepoint: Int, codepointIndex: Int): Int {
        return SecureTextFieldController.a(target as SecureTextFieldController, codepoint, codepointIndex)
    }
    override fun invoke(p1: Any?, p2: FlagSet) {
        // Each listener passed in must be a Player.Listener, or the cast throws.
        SimpleBasePlayer.s(target as SimpleBasePlayer, p1 as Player.Listener, p2)
    }

    override fun invoke(p1: Any?) {
        // Kind 4 needs a MediaSource target, and every other kind needs a PreloadException.
        if(kind==4){
            BasePreloadManager.e(target as MediaSource,p1 as PreloadManagerListener?)
        }else{
            BasePreloadManager.d(target as PreloadException,p1 as PreloadManagerListener?)
        }
    }
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as android.view.View,inputContentInfo,flags,opts)
    }
    override fun perform(view: android.view.View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }
    override fun run(canvas: Canvas) {
        // Kind 17 draws through a MaskableFrameLayout target, and every other kind through a
        // NavigationView.
        if(kind==17){
            MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
        }else{
            NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun execute():Any? {
        // Only kinds 12 and 13 return a value. Kind 14 and the default branch return null. Every
        // kind outside 12 to 14 needs a WorkInitializer target and passes each TransportContext
        // returned by f() to c.a.
        when(kind){
            12 ->return (target as ClientHealthMetricsStore).e()
            13 ->return (target as EventStore).b()
            14 ->{
                (target as Uploader).i.a()
                return null
            }
            else -> {
                for (transportContext: TransportContext in (target as WorkInitializer).b.f()) {
                    (target as WorkInitializer).c.a(transportContext, 1)
                }
                return null
            }
        }
    }
}
