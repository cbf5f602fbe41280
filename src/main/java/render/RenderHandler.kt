package render

/**
 * 渲染处理方
 */
interface RenderHandler
