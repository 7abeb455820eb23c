package unnamed

/** A state that SuspendMergeFunction.mergeFirstMatch picks among: the first that isn't [DefaultState]. */
interface State

/** The state that stands for none set (mergeFirstMatch's answer when no other is given). */
object DefaultState : State
